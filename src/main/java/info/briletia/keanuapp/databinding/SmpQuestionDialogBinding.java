/*
 * Gives typed, final references to the six views of the smp_question_dialog layout, whose root is
 * a LinearLayout. inflate inflates the layout and hands the root to bind. bind checks each view in
 * turn and throws at the first one it cannot find.
 */
package info.briletia.keanuapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.briletia.keanuapp.R;

public final class SmpQuestionDialogBinding implements ViewBinding {
  /**
   * The dialog's root, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TableLayout01;

  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final TextView WizardTextBody;

  @NonNull
  public final EditText editSmpAnswer;

  @NonNull
  public final EditText editSmpQuestion;

  @NonNull
  public final ScrollView helpscrollview;

  /**
   * Private, so only bind builds instances, after every view has been found.
   */
  private SmpQuestionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TableLayout01, @NonNull TableRow TableRow01,
      @NonNull TextView WizardTextBody, @NonNull EditText editSmpAnswer,
      @NonNull EditText editSmpQuestion, @NonNull ScrollView helpscrollview) {
    this.rootView = rootView;
    this.TableLayout01 = TableLayout01;
    this.TableRow01 = TableRow01;
    this.WizardTextBody = WizardTextBody;
    this.editSmpAnswer = editSmpAnswer;
    this.editSmpQuestion = editSmpQuestion;
    this.helpscrollview = helpscrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmpQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmpQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, which bind needs.
    // A true attachToParent is handled by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.smp_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmpQuestionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view missing, checked in
    // order from TableLayout01 to helpscrollview.
    missingId: {
      id = R.id.TableLayout01;
      TableLayout TableLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (TableLayout01 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.WizardTextBody;
      TextView WizardTextBody = ViewBindings.findChildViewById(rootView, id);
      if (WizardTextBody == null) {
        break missingId;
      }

      id = R.id.editSmpAnswer;
      EditText editSmpAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editSmpAnswer == null) {
        break missingId;
      }

      id = R.id.editSmpQuestion;
      EditText editSmpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editSmpQuestion == null) {
        break missingId;
      }

      id = R.id.helpscrollview;
      ScrollView helpscrollview = ViewBindings.findChildViewById(rootView, id);
      if (helpscrollview == null) {
        break missingId;
      }

      // Reached only when all six views exist. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new SmpQuestionDialogBinding((LinearLayout) rootView, TableLayout01, TableRow01,
          WizardTextBody, editSmpAnswer, editSmpQuestion, helpscrollview);
    }
    // For example, if editSmpAnswer is missing, the NullPointerException message ends with the
    // name id/editSmpAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
