/*
 * Lets a ViewModelProvider build a VMChatMessages tied to one user id, which a factory that needs
 * a no-argument constructor could not supply.
 */
package org.selleza.mobapp.vmfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.selleza.mobapp.viewModel.VMChatMessages;

public class VMChatMessagesFactory implements ViewModelProvider.Factory {
    private int userId;

    public VMChatMessagesFactory(int userID) {
        this.userId = userID;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested modelClass is not read, so the result is cast unchecked to T.
        return (T) new VMChatMessages(userId);
    }
}
