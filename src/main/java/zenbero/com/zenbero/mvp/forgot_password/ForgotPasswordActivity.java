/*
 * Runs the first two steps of a password reset: requesting an OTP for a mobile number, then
 * verifying the code typed across four boxes. A successful send stores the user id from the
 * response and reveals the OTP area. Verify sends that id with the joined code through the
 * presenter. On success, the id goes to SetPasswordActivity as "user_id" and this screen closes.
 * Internet errors open a dialog whose retry re-runs the same click handler, so the fields are
 * re-read each time.
 */
package zenbero.com.zenbero.mvp.forgot_password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.forgot_password.model.OtpVerifyModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SendOTPModel;
import zenbero.com.zenbero.mvp.forgot_password.model.SetPasswordModel;
import zenbero.com.zenbero.mvp.forgot_password.presenter.ForgotPasswordContractor;
import zenbero.com.zenbero.mvp.forgot_password.presenter.ForgotPasswordPresenterImpl;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordContractor.ForgotPasswordView {

    @BindView(R.id.edtTextMobileNumber)
    EditText edtTextMobileNumber;
    @BindView(R.id.edtTextOTP1)
    EditText edtTextOTP1;
    @BindView(R.id.edtTextOTP2)
    EditText edtTextOTP2;
    @BindView(R.id.edtTextOTP3)
    EditText edtTextOTP3;
    @BindView(R.id.edtTextOTP4)
    EditText edtTextOTP4;
    @BindView(R.id.txtViewSendOtp)
    TextView txtViewSendOtp;
    @BindView(R.id.txtViewEnterOTP)
    TextView txtViewEnterOTP;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.linLayOtp)
    LinearLayout linLayOtp;

    /**
     * mobileNumber is refreshed on every send click. otp is rebuilt as a side effect of
     * isValidate. userID stays at the int default 0 until a send succeeds.
     */
    ForgotPasswordPresenterImpl forgotPasswordPresenterImpl;
    String mobileNumber;
    String otp;
    int userID;

    // Interface For Send OTP RE-TRY
    OnClickInterface onRetrySendOTP = new OnClickInterface() {
        @Override
        public void onClick() {
            // Re-reads the mobile number field instead of reusing the earlier value, so any edit
            // made before retrying is what gets sent.
            onClickSendOTP();
        }
    };

    // Interface For Send OTP VERIFY RE-TRY
    OnClickInterface onRetryOTPVrify = new OnClickInterface() {
        @Override
        public void onClick() {
            // Goes through validation again, which rebuilds otp from the four boxes before calling
            // the verify API.
            onClickBtnVerify();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because the watchers are attached to the bound OTP
        // fields.
        makeOtpEditTextAutoFocus();


        // Presenter Call
        forgotPasswordPresenterImpl = new ForgotPasswordPresenterImpl(this, this);
    }

    /**
     * CALLBACK METHOD FOR REQUESTING SEND OTP API
     *
     * @param sendOTPModel
     */
    @Override
    public void onSentOtpSuccess(SendOTPModel sendOTPModel) {

        // After the first successful send, the send label becomes a re-send action and the OTP
        // inputs and verify button are made visible.
        txtViewSendOtp.setText(getResources().getString(R.string.title_re_send_otp));
        txtViewEnterOTP.setVisibility(View.VISIBLE);
        btnVerify.setVisibility(View.VISIBLE);
        linLayOtp.setVisibility(View.VISIBLE);
        // Each successful send, including a re-send, overwrites userID. Both the verify call and
        // the next screen use this value.
        userID = sendOTPModel.getData().getId();

        Toast.makeText(this, sendOTPModel.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * CALLBACK METHOD FOR REQUESTING SEND OTP API
     *
     * @param message
     */
    @Override
    public void onSentOtpUnSuccess(String message) {
        AlertDialogHelper.showMessage(this, message);
    }

    @Override
    public void onSentOtpInternetError() {
        // The retry callback repeats onClickSendOTP, including its validation.
        AlertDialogHelper.alertInternetError(this, onRetrySendOTP);
    }

    /**
     * CALLBACK METHOD FOR REQUESTING OTP VERIFY API
     *
     * @param otpVerifyModel
     */

    @Override
    public void onOtpVerifySuccess(OtpVerifyModel otpVerifyModel) {

        Toast.makeText(this, otpVerifyModel.getMessage(), Toast.LENGTH_LONG).show();

        // The int extra "user_id" is the key SetPasswordActivity reads, with 0 as its fallback.
        Intent intentSetPassword = new Intent(this, SetPasswordActivity.class);
        intentSetPassword.putExtra("user_id", userID);
        startActivity(intentSetPassword);
        // Closing this screen means going back from the set-password screen does not return to the
        // OTP form.
        finish();
    }

    /**
     * CALLBACK METHOD FOR REQUESTING OTP VERIFY API
     *
     * @param message
     */
    @Override
    public void onOtpVerifyUnSuccess(String message) {
        AlertDialogHelper.showMessage(this, message);
    }

    @Override
    public void onOtpVerifyInternetError() {
        AlertDialogHelper.alertInternetError(this, onRetryOTPVrify);
    }


    /**
     * Click event of Back button
     */
    @OnClick(R.id.imgViewBack)
    public void onClickBack() {
        finish();
    }

    /**
     * Click event of Verify button
     */
    @OnClick(R.id.btnVerify)
    public void onClickBtnVerify() {

        Utils.hideKeyboardIfOpen(this);
        // isValidate also assigns otp, so it must run before otp is passed to the presenter.
        if (isValidate()) {
            // Otp Verify Api Call
            forgotPasswordPresenterImpl.callOtpVerifyApi(userID, otp);
        } else {
            AlertDialogHelper.showMessage(this, "Please enter valid otp.");
        }

    }

    /**
     * Click event for sending OTP
     */
    @OnClick(R.id.txtViewSendOtp)
    public void onClickSendOTP() {

        Utils.hideKeyboardIfOpen(this);
        // The trimmed value is stored in the field because checkMobileNumberValidate reads the
        // field rather than taking a parameter.
        mobileNumber = edtTextMobileNumber.getText().toString().trim();

        if (checkMobileNumberValidate()) {
            forgotPasswordPresenterImpl.callSentOtpApi(mobileNumber);
        }
    }

    /**
     * Method is provide to check Mobile Number Validation
     */
    public boolean checkMobileNumberValidate() {
        // Checks run in order, and the first failure shows its message. Only length is tested
        // after the emptiness check: "98765" gets the valid-number message, while any 10 or more
        // characters pass.
        if (Utils.isEmptyOrNull(mobileNumber)) {
            AlertDialogHelper.showMessage(this, "Please enter mobile number.");
            return false;
        } else if (mobileNumber.length() < 10) {
            AlertDialogHelper.showMessage(this, "Please enter valid mobile number.");
            return false;
        }
        return true;
    }

    /**
     * Make Auto focus on OTP Edit Text
     */
    private void makeOtpEditTextAutoFocus() {

        // Each box moves focus forward when it holds one character and backward when it is
        // emptied, so the four boxes behave like one code entry. Other lengths change nothing.
        edtTextOTP1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    requestFocusAfterWait(edtTextOTP2);
                } else if (editable.length() == 0) {
                    // The first box has no earlier box, so clearing it keeps focus on itself.
                    requestFocusAfterWait(edtTextOTP1);
                }
            }
        });


        edtTextOTP2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    requestFocusAfterWait(edtTextOTP3);
                } else if (editable.length() == 0) {
                    // Clearing the second box sends focus back to the first.
                    requestFocusAfterWait(edtTextOTP1);
                }
            }
        });


        edtTextOTP3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    requestFocusAfterWait(edtTextOTP4);
                } else if (editable.length() == 0) {
                    requestFocusAfterWait(edtTextOTP2);
                }
            }
        });


        edtTextOTP4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The last box has no next box, so a single character leaves focus where it is.
                // Clearing it sends focus back to the third.
                if (editable.length() == 1) {

                } else if (editable.length() == 0) {
                    requestFocusAfterWait(edtTextOTP3);
                }
            }
        });
    }

    /**
     * Wait briefly, then move focus to the given EditText
     */
    public void requestFocusAfterWait(final EditText editText) {
        // The sleep runs on a background thread and the focus change is posted back to the UI
        // thread, because views may only be touched there.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Each call starts a new thread and waits 100 ms. If the sleep is interrupted,
                    // the trace is printed and focus still moves.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                    }
                });
            }
        }).start();
    }

    /**
     * check OTP is validate or not
     */
    public boolean isValidate() {

        String otp1 = edtTextOTP1.getText().toString().trim();
        String otp2 = edtTextOTP2.getText().toString().trim();
        String otp3 = edtTextOTP3.getText().toString().trim();
        String otp4 = edtTextOTP4.getText().toString().trim();

        // otp is assigned even when validation fails, so it always reflects the boxes' current
        // contents.
        otp = otp1 + otp2 + otp3 + otp4;

        // Every box must be non-empty after trimming. Boxes "1", "2", "", "4" give otp "124" and
        // return false.
        if (!Utils.isEmptyOrNull(otp1) && !Utils.isEmptyOrNull(otp2) && !Utils.isEmptyOrNull(otp3) && !Utils.isEmptyOrNull(otp4)) {
            if (!Utils.isEmptyOrNull(otp)) {
                // Boxes "1", "2", "3", "4" join to "1234", length 4, which passes.
                if (otp.length() > 3) {
                    return true;
                }
            }
        }
        return false;

    }

    // part of SetPassword Activity
    @Override
    public void onSetPasswordSuccess(SetPasswordModel setPasswordModel) {

    }

    // part of SetPassword Activity
    @Override
    public void onSetPasswordUnSuccess(String message) {

    }

    // part of SetPassword Activity
    @Override
    public void onSetPasswordInternetError() {

    }
}
