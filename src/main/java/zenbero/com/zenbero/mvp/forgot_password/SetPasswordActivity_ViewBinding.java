/*
 * Connects SetPasswordActivity to its layout by finding the two password fields and two eye icons
 * by id and storing them in the activity's fields. Clicks on the eye icons, the back icon and the
 * save button are routed to the matching activity methods. All lookups happen in the constructor
 * and fail at once if a required view is missing. unbind() undoes every assignment and listener,
 * and it may run only once.
 */
package zenbero.com.zenbero.mvp.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zenbero.com.zenbero.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    /**
     * These references are kept only so unbind() can remove the listeners; back and save get no
     * activity field here, so these are the only handles to them.
     */
    private View imgViewEyePassView;
    private View imgViewEyeConfirmPassView;
    private View imgViewBackView;
    private View btnSaveView;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or every
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field if the id is absent or the view
        // is not an EditText, so a layout change is caught at bind time rather than as a later
        // null.
        target.edtTextPassword = Utils.findRequiredViewAsType(source, R.id.edtTextPassword, "field 'edtTextPassword'", EditText.class);
        target.edtTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtTextConfirmPassword, "field 'edtTextConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgViewEyePass, "field 'imgViewEyePass' and method 'onClickImgViewEyePass'");
        target.imgViewEyePass = Utils.castView(view, R.id.imgViewEyePass, "field 'imgViewEyePass'", ImageView.class);
        imgViewEyePassView = view;
        // The debouncing listener drops a repeated click that arrives before the earlier one is
        // handled, then forwards to the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImgViewEyePass();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgViewEyeConfirmPass, "field 'imgViewEyeConfirmPass' and method 'onClickImgViewEyePassConfirm'");
        target.imgViewEyeConfirmPass = Utils.castView(view, R.id.imgViewEyeConfirmPass, "field 'imgViewEyeConfirmPass'", ImageView.class);
        imgViewEyeConfirmPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImgViewEyePassConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgViewBack, "method 'onClickBack'");
        imgViewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickBtnSave'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTextPassword = null;
        target.edtTextConfirmPassword = null;
        target.imgViewEyePass = null;
        target.imgViewEyeConfirmPass = null;

        // Each anonymous listener holds the activity through target, so removing them stops a view
        // that outlives the activity from keeping it reachable.
        imgViewEyePassView.setOnClickListener(null);
        imgViewEyePassView = null;
        imgViewEyeConfirmPassView.setOnClickListener(null);
        imgViewEyeConfirmPassView = null;
        imgViewBackView.setOnClickListener(null);
        imgViewBackView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
