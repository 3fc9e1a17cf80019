/*
 * Gives the ViewModelProvider a VMPost bound to the post id passed when this factory was made.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMPost;

public class VMPostFactory implements ViewModelProvider.Factory {
    private int postId;

    public VMPostFactory(int postId) {
        this.postId = postId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMPost(postId);
    }
}
