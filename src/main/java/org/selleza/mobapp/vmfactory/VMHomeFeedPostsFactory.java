/*
 * Creates VMHomeFeedPosts, whose constructor takes no arguments, through the provider's factory
 * interface.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMHomeFeedPosts;

public class VMHomeFeedPostsFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new VMHomeFeedPosts();
    }
}
