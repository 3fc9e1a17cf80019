/*
 * Builds a VMHistoryAreaPosts for an area type chosen when the factory is made, so the provider
 * can create a ViewModel whose constructor takes an argument.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMHistoryAreaPosts;

public class VMHistoryAreaPostsFactory implements ViewModelProvider.Factory {
    private int areaType;

    public VMHistoryAreaPostsFactory(int type) {
        this.areaType = type;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMHistoryAreaPosts(this.areaType);
    }
}
