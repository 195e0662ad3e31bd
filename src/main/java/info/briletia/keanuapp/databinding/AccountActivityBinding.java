/*
 * Gives typed access to the views of the account_activity layout, whose root is a ScrollView.
 * Either inflate overload builds that tree and passes its root to bind. bind resolves the
 * password, confirmation, user id, image, container and domain views by id and hands them to the
 * private constructor. Callers show getRoot() and reach the children through the final public
 * fields, so one binding belongs to one inflated tree.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanuapp.R;
import info.briletia.keanuapp.ui.widgets.InstantAutoCompleteTextView;

public final class AccountActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView acctActScrollview;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtPassConfirm;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final InstantAutoCompleteTextView spinnerDomains;

  private AccountActivityBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView acctActScrollview, @NonNull EditText edtPass,
      @NonNull EditText edtPassConfirm, @NonNull EditText etUserId, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout2, @NonNull InstantAutoCompleteTextView spinnerDomains) {
    this.rootView = rootView;
    this.acctActScrollview = acctActScrollview;
    this.edtPass = edtPass;
    this.edtPassConfirm = edtPassConfirm;
    this.etUserId = etUserId;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.spinnerDomains = spinnerDomains;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left detached and its XML layout
    // attributes get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when it is asked for, so bind receives the layout's own
    // root rather than parent. Attaching then happens by hand, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is the scroll view, so no lookup is done for it; a root of another class fails
      // this cast with ClassCastException before any id is tried.
      ScrollView acctActScrollview = (ScrollView) rootView;

      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtPassConfirm;
      EditText edtPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPassConfirm == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.spinnerDomains;
      InstantAutoCompleteTextView spinnerDomains = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDomains == null) {
        break missingId;
      }

      return new AccountActivityBinding((ScrollView) rootView, acctActScrollview, edtPass,
          edtPassConfirm, etUserId, imageView, linearLayout2, spinnerDomains);
    }
    // Only reachable by a break, so id holds the first id found missing; getResourceName turns it
    // into a name of the form package:id/edtPass for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
