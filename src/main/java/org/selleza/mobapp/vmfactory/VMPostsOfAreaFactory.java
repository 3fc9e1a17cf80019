/*
 * Builds VMPostsOfArea from four ints stored at construction: area id, area type, limit and
 * offset. They are passed through in that same order.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPostsOfArea;

public class VMPostsOfAreaFactory implements ViewModelProvider.Factory {
    private int areaId;
    private int areaType;
    private int limit;
    private int offset;

    public VMPostsOfAreaFactory(int areaId, int areaType, int limit, int offset) {
        this.areaId = areaId;
        this.areaType = areaType;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Swapping limit and offset here would go unnoticed by the compiler, since all four are
        // ints.
        return (T) new VMPostsOfArea(areaId, areaType, limit, offset);
    }
}
