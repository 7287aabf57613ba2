/*
 * Binding for PwdModifyFragment. The constructor finds the title, both password inputs, the submit
 * button, the forgot-password link and the eye icon by id in the inflated source, stores them on
 * the fragment, and attaches a click listener to each clickable view and to the back view. unbind
 * reverses this once, clearing the fragment's fields and then the listeners.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import us.lanvitra.androidapp.R;

public class PwdModifyFragment_ViewBinding implements Unbinder {
    private PwdModifyFragment target;

    private View modifyBtnView;

    private View modifyForgetPwdView;

    private View modifyPwdEyeView;

    private View backView;

    @UiThread
    public PwdModifyFragment_ViewBinding(final PwdModifyFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.modifyOldPwd = Utils.findRequiredViewAsType(source, R.id.modify_old_pwd, "field 'modifyOldPwd'", EditText.class);
        target.modifyNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_new_pwd, "field 'modifyNewPwd'", EditText.class);
        // From here each clickable view is found untyped, cast into its fragment field, kept in a
        // binding field for unbind, and then given its listener. If an id is missing or has
        // another type, Utils throws with the description string in the message.
        View view;
        view = Utils.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'modifyPassword'");
        target.modifyBtn = Utils.castView(view, R.id.modify_btn, "field 'modifyBtn'", Button.class);
        modifyBtnView = view;
        view.setOnClickListener(new PwdModifyPasswordListener(this, target));
        view = Utils.findRequiredView(source, R.id.modify_forget_pwd, "field 'modifyForgetPwd' and method 'toResetPwd'");
        target.modifyForgetPwd = Utils.castView(view, R.id.modify_forget_pwd, "field 'modifyForgetPwd'", TextView.class);
        modifyForgetPwdView = view;
        view.setOnClickListener(new PwdModifyResetPwdListener(this, target));
        view = Utils.findRequiredView(source, R.id.modify_pwd_eye, "field 'modifyPwdEye' and method 'changePwdInputType'");
        target.modifyPwdEye = Utils.castView(view, R.id.modify_pwd_eye, "field 'modifyPwdEye'", ImageView.class);
        modifyPwdEyeView = view;
        view.setOnClickListener(new PwdModifyChangeInputTypeListener(this, target));
        // Back has only a listener and no fragment field, so backView is its sole reference.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new PwdModifyBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException rather than run
        // again.
        PwdModifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.modifyOldPwd = null;
        target.modifyNewPwd = null;
        target.modifyBtn = null;
        target.modifyForgetPwd = null;
        target.modifyPwdEye = null;

        // Removing the listeners stops the views from holding this binding or the fragment.
        modifyBtnView.setOnClickListener(null);
        modifyBtnView = null;
        modifyForgetPwdView.setOnClickListener(null);
        modifyForgetPwdView = null;
        modifyPwdEyeView.setOnClickListener(null);
        modifyPwdEyeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
