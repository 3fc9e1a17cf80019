/*
 * Wraps the inflated fragment_user_vault layout, whose root is a LinearLayout. bind looks up five
 * required views by id: the balance and title text, the increase-balance button, the top section
 * and the wallet image. It fails on the first one not found. The inflate overloads only create the
 * tree and delegate to bind, so every binding comes out of the same checks.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class FragmentUserVaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final MaterialButton increaseBalanceBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final ImageView userWallet;

  private FragmentUserVaultBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull MaterialButton increaseBalanceBtn, @NonNull TextView title,
      @NonNull LinearLayout topSection, @NonNull ImageView userWallet) {
    this.rootView = rootView;
    this.balance = balance;
    this.increaseBalanceBtn = increaseBalanceBtn;
    this.title = title;
    this.topSection = topSection;
    this.userWallet = userWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root itself; bind expects that
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_user_vault, parent, false);
    // Adding by hand after inflation keeps bind working on the layout root whichever way the flag
    // is set; a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. Breaking out on a null therefore lets
    // getResourceName report exactly that view. For example, a missing increase_balance_btn is
    // reported even though balance was found just before.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.increase_balance_btn;
      MaterialButton increaseBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBalanceBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.user_wallet;
      ImageView userWallet = ViewBindings.findChildViewById(rootView, id);
      if (userWallet == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentUserVaultBinding((LinearLayout) rootView, balance, increaseBalanceBtn,
          title, topSection, userWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
