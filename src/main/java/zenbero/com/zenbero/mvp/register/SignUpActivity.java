/*
 * Collects registration details from a form, checks them in a fixed order, and hands them with a
 * chosen image reference to the presenter's callSignUpApi. The presenter answers through
 * onSignUpSuccess, onSignUpUnSuccess or onSignUpInternetError. The image comes from the camera or
 * the gallery, picked in a bottom sheet that opens when imgViewCertificate is tapped. Both paths
 * check runtime permissions and launch an activity for result, then end in onActivityResult, which
 * stores a URI string in imagePath and shows it through setPhoto. imagePath links the picker to
 * registration, because isValidate refuses to submit until it holds a value.
 */
package zenbero.com.zenbero.mvp.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.register.model.SignUpModel;
import zenbero.com.zenbero.mvp.register.presenter.SignUpContractor;
import zenbero.com.zenbero.mvp.register.presenter.SignUpPresenterImpl;

public class SignUpActivity extends AppCompatActivity implements SignUpContractor.SignUpView {

    /**
     * Request code for the capture intent, matched in onActivityResult; openCamera also passes it
     * to requestPermissions.
     */
    private int REQUEST_CAMERA = 0;
    /**
     * saveImage appends this to the external storage root, so a root of /storage/emulated/0 gives
     * /storage/emulated/0/ZenbeRo.
     */
    private String IMAGE_DIRECTORY = "/ZenbeRo"; // where we save our pic
    /**
     * Request code for the gallery pick; it differs from REQUEST_CAMERA (0), which lets
     * onActivityResult tell the two results apart.
     */
    private static int RESULT_LOAD_IMG = 1;


    @BindView(R.id.edtTextName)
    EditText edtTextName;
    @BindView(R.id.edtTextMobileNumber)
    EditText edtTextMobileNumber;
    @BindView(R.id.edtTextEmail)
    EditText edtTextEmail;
    @BindView(R.id.edtTextAddress)
    EditText edtTextAddress;
    @BindView(R.id.edtTextCity)
    EditText edtTextCity;
    @BindView(R.id.edtTextState)
    EditText edtTextState;
    @BindView(R.id.edtTextPinCode)
    EditText edtTextPinCode;
    @BindView(R.id.edtTextPassword)
    EditText edtTextPassword;
    @BindView(R.id.edtTextConfirmPassword)
    EditText edtTextConfirmPassword;
    @BindView(R.id.imgViewCertificate)
    ImageView imgViewCertificate;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    // Bottom Sheet Dialog
    @BindView(R.id.bottom_sheet)
    View bottom_sheet;
    @BindView(R.id.touch_outside)
    View touch_outside;
    @BindView(R.id.imgViewEyePass)
    ImageView imgViewEyePass;
    @BindView(R.id.imgViewEyeConfirmPass)
    ImageView imgViewEyeConfirmPass;

    /**
     * Set in manageBottomSheetBehaviour; every open, close and toggle method reads its state, so
     * none of them may run before onCreate has finished.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    SignUpPresenterImpl signUpPresenterImpl;
    /**
     * These strings are refreshed from the form on each register tap and then read by isValidate
     * and passed to the presenter.
     */
    String name;
    String email;
    String mobileNumber;
    String address;
    String city;
    String state;
    String pinCode;
    String password;
    String confirmPassword;
    String imageUrl;

    Uri mImageUri;

    File photo = null;
    Bitmap photoBitmap = null;
    File file = null;

    /**
     * Starts false, so the first tap on the eye icon shows the password as plain text and the next
     * tap masks it again.
     */
    Boolean isPasswordView = false;
    Boolean isPasswordViewForConfirm = false;
    /**
     * Holds a URI string: a content URI from the gallery or a file URI written by saveImage. It
     * stays null until an image is picked, which makes isValidate fail with the upload message.
     */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView so the annotated views exist;
        // manageBottomSheetBehaviour below needs bottom_sheet to be non-null.
        ButterKnife.bind(this);
        signUpPresenterImpl = new SignUpPresenterImpl(this, this);
        manageBottomSheetBehaviour();
    }

    @Override
    public void onSignUpSuccess(SignUpModel signUpModel) {
        // LoginActivity is started without finishing this screen, so the form stays on the back
        // stack behind it.
        Toast.makeText(this, signUpModel.getMessage(), Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onSignUpUnSuccess(String unSuccess) {
        AlertDialogHelper.showMessage(this, unSuccess);
    }

    @Override
    public void onSignUpInternetError() {
        // The retry callback runs the whole register tap again, so the fields are re-read and
        // re-checked before the presenter is called a second time.
        AlertDialogHelper.alertInternetError(this, onRetrySignUp);
    }

    /**
     * Passed to the internet-error dialog; its onClick goes back through onClickBtnRegister
     * instead of calling the presenter with the old values.
     */
    OnClickInterface onRetrySignUp = new OnClickInterface() {
        @Override
        public void onClick() {
            onClickBtnRegister();
        }
    };


    @OnClick(R.id.imgViewBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.imgViewCertificate)
    public void onClickImgViewCertificate() {
        Utils.hideKeyboardIfOpen(this);
        openBottomSheet();
    }

    @OnClick(R.id.imgViewEyePass)
    public void onClickImgViewEyePass() {
        // A null transformation shows the raw text and PasswordTransformationMethod masks it. In
        // both branches the caret is put back at the end so typing continues after the last
        // character, and the icon is swapped to match the new state.
        if (isPasswordView) {
            edtTextPassword.setTransformationMethod(new PasswordTransformationMethod());
            int pos = edtTextPassword.getText().toString().length();
            edtTextPassword.setSelection(pos);
            isPasswordView = false;
            imgViewEyePass.setImageResource(R.mipmap.ic_eye);
        } else {
            edtTextPassword.setTransformationMethod(null);
            int pos = edtTextPassword.getText().toString().length();
            edtTextPassword.setSelection(pos);
            isPasswordView = true;
            imgViewEyePass.setImageResource(R.mipmap.ic_eye_close);
        }
    }

    @OnClick(R.id.imgViewEyeConfirmPass)
    public void onClickImgViewEyePassConfirm() {
        // Same toggle as for the password field, driven by its own flag so the two fields can be
        // shown or masked independently.
        if (isPasswordViewForConfirm) {
            edtTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
            int pos = edtTextConfirmPassword.getText().toString().length();
            edtTextConfirmPassword.setSelection(pos);
            isPasswordViewForConfirm = false;
            imgViewEyeConfirmPass.setImageResource(R.mipmap.ic_eye);
        } else {
            edtTextConfirmPassword.setTransformationMethod(null);
            int pos = edtTextConfirmPassword.getText().toString().length();
            edtTextConfirmPassword.setSelection(pos);
            isPasswordViewForConfirm = true;
            imgViewEyeConfirmPass.setImageResource(R.mipmap.ic_eye_close);
        }
    }

    @OnClick(R.id.btnRegister)
    public void onClickBtnRegister() {
        Utils.hideKeyboardIfOpen(this);
        // Every value is trimmed, so input made only of spaces counts as empty. Passwords lose
        // leading and trailing spaces too, both before they are compared and before they are sent.
        name = edtTextName.getText().toString().trim();
        email = edtTextEmail.getText().toString().trim();
        mobileNumber = edtTextMobileNumber.getText().toString().trim();
        address = edtTextAddress.getText().toString().trim();
        city = edtTextCity.getText().toString().trim();
        state = edtTextState.getText().toString().trim();
        pinCode = edtTextPinCode.getText().toString().trim();
        password = edtTextPassword.getText().toString().trim();
        confirmPassword = edtTextConfirmPassword.getText().toString().trim();

        // The presenter is called only when every check passes; imagePath goes out as the URI
        // string, not as file contents.
        if (isValidate()) {
            signUpPresenterImpl.callSignUpApi(name, email, mobileNumber, address, city, state,
                    pinCode, password, imagePath);
        }
    }

    private void manageBottomSheetBehaviour() {
        // With a peek height of 0 the collapsed sheet is fully hidden, so collapsed acts as closed
        // and expanded as open.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setPeekHeight(0);
                    touch_outside.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    touch_outside.setVisibility(View.VISIBLE);
                } else {
                    touch_outside.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, so only one message ever shows. For
     * example, an empty name with a bad email reports only the name. The mobile number is checked
     * only for a length of exactly 10 characters, not for what the characters are. The passwords
     * must match exactly, case included.
     */
    private boolean isValidate() {
        if (Utils.isEmptyOrNull(name)) {
            AlertDialogHelper.showMessage(this, "Please enter name.");
            return false;
        } else if (Utils.isEmptyOrNull(email)) {
            AlertDialogHelper.showMessage(this, "Please enter email.");
            return false;
        } else if (!Utils.isValidEmail(email)) {
            AlertDialogHelper.showMessage(this, "Please enter valid email.");
            return false;
        } else if (Utils.isEmptyOrNull(mobileNumber)) {
            AlertDialogHelper.showMessage(this, "Please enter mobile number.");
            return false;
        } else if (mobileNumber.length() != 10) {
            AlertDialogHelper.showMessage(this, "Please enter 10 digit mobile number.");
            return false;
        } else if (Utils.isEmptyOrNull(address)) {
            AlertDialogHelper.showMessage(this, "Please enter address.");
            return false;
        } else if (Utils.isEmptyOrNull(city)) {
            AlertDialogHelper.showMessage(this, "Please enter city.");
            return false;
        } else if (Utils.isEmptyOrNull(state)) {
            AlertDialogHelper.showMessage(this, "Please enter state.");
            return false;
        } else if (Utils.isEmptyOrNull(pinCode)) {
            AlertDialogHelper.showMessage(this, "Please enter pin code.");
            return false;
        } else if (Utils.isEmptyOrNull(password)) {
            AlertDialogHelper.showMessage(this, "Please enter password.");
            return false;
        } else if (Utils.isEmptyOrNull(confirmPassword)) {
            AlertDialogHelper.showMessage(this, "Please enter confirm password.");
            return false;
        } else if (!password.equals(confirmPassword)) {
            AlertDialogHelper.showMessage(this, "Your password and confirm password does not match.");
            return false;
        } else if (Utils.isEmptyOrNull(imagePath)) {
            AlertDialogHelper.showMessage(this, "Please upload image.");
            return false;
        }

        return true;
    }

    /**
     * A toggle: a collapsed sheet expands, and any other state (expanded, dragging or settling) is
     * forced back to collapsed with a zero peek height.
     */
    public void openBottomSheet() {
        Utils.hideKeyboardIfOpen(this);
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setPeekHeight(0);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.touch_outside)
    public void touch_outside_click() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.relLayImageFromCamera)
    public void selectCamera() {
        selectFromCamera();
    }

    /**
     * Closes the sheet, then on API 23 and above checks camera, read and write permissions.
     * checkSelfPermission returns -1 (PERMISSION_DENIED) when a permission is missing, so the
     * camera opens only if none is denied. Otherwise, if Settings.System.canWrite is false, all
     * three are requested with code 2909 and onRequestPermissionsResult continues; if it is true,
     * the camera opens directly. Below API 23 it always opens the camera directly.
     */
    public void selectFromCamera() {
        collapseBottomSheet();
        // Must equal the 2909 case in onRequestPermissionsResult, which re-runs openCamera once
        // the user has answered.
        final int REQUEST_CALL_CAMERA = 2909;
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (cameraPermissionCheck != -1 && readPermissionCheck != -1 && writePermissionCheck != -1) {
                openCamera();
            } else {
                boolean settingsCanWrite = Settings.System.canWrite(this);
                if (!settingsCanWrite) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            REQUEST_CALL_CAMERA);
                } else {
                    openCamera();
                }
            }
        } else {
            openCamera();
        }


    }

    private void collapseBottomSheet() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Builds a hidden .temp folder under the external storage root, creating it if missing, then
     * asks File.createTempFile for a unique file there. That call rejects a prefix shorter than
     * three characters with IllegalArgumentException.
     */
    private File createTemporaryFile(String part, String ext) throws Exception {
        File tempDir = Environment.getExternalStorageDirectory();
        Log.e("tem", "" + tempDir);
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        Log.e("temdir", "" + tempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    @OnClick(R.id.relLayImageFromGallery)
    public void selectGallery() {
        selectFromGallery();
    }

    /**
     * Repeats the permission check because it is also reached from onRequestPermissionsResult. If
     * permissions are still missing and canWrite is false, the request uses REQUEST_CAMERA as its
     * code.
     */
    private void openCamera() {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (cameraPermissionCheck != -1 && readPermissionCheck != -1 && writePermissionCheck != -1) {
                takePhoto();
            } else {
                boolean settingsCanWrite = Settings.System.canWrite(this);
                if (!settingsCanWrite) {
                    this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            REQUEST_CAMERA);

                } else {
                    takePhoto();
                }
            }
        } else {
            takePhoto();
        }
    }

    /**
     * If no installed app handles image capture, resolveActivity returns null and the tap does
     * nothing. No output file is supplied, so the camera app returns only a small bitmap in the
     * "data" extra.
     */
    void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Same flow as selectFromCamera but only for storage permissions, with request code 2908
     * routed back to openGallery.
     */
    private void selectFromGallery() {
        collapseBottomSheet();
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int MY_PERMISSIONS_REQUEST_Gallery = 2908;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (readPermissionCheck != -1 && writePermissionCheck != -1) {
                openGallery();
            } else {
                boolean settingsCanWrite = Settings.System.canWrite(this);
                if (!settingsCanWrite) {
                    this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_Gallery);
                } else {
                    openGallery();
                }
            }
        } else {
            openGallery();
        }
    }

    /**
     * Re-reads the permission state with checkSelfPermission instead of using grantResults; 0 is
     * PERMISSION_GRANTED. Any request code other than 2908 or 2909 falls through and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2908: {
                int readPermission = ContextCompat.checkSelfPermission(SignUpActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int writePermission = ContextCompat.checkSelfPermission(SignUpActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (readPermission == 0 && writePermission == 0) {
                    openGallery();
                } else {
                    AlertDialogHelper.showMessage(this, "Please provide security permission from app setting.");
                }
                break;
            }
            case 2909: {
                int cameraPermission = ContextCompat.checkSelfPermission(SignUpActivity.this,
                        Manifest.permission.CAMERA);
                int readPermission = ContextCompat.checkSelfPermission(SignUpActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                int writePermission = ContextCompat.checkSelfPermission(SignUpActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission == 0 && readPermission == 0 && writePermission == 0) {
                    openCamera();
                } else {
                    AlertDialogHelper.showMessage(this, "Please provide security permission from app setting.");
                }
                break;
            }
        }
    }

    /**
     * ACTION_PICK over the external images collection returns the chosen item's content URI in the
     * result data.
     */
    private void openGallery() {
        //Create an Intent with action as ACTION_PICK
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
// Launching the Intent
        startActivityForResult(intent, RESULT_LOAD_IMG);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera path: the bitmap comes from the "data" extra and saveImage writes it, sets
        // imagePath and shows it. Gallery path: the returned URI string is stored directly and
        // shown.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                saveImage(imageBitmap);
            }
        } else if (requestCode == RESULT_LOAD_IMG) {
            if (resultCode == RESULT_OK && null != data) {
                imagePath = data.getData().toString();
                setPhoto();
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, creates the folder if needed, and
     * writes the bytes to a file named after the current epoch milliseconds, e.g.
     * 1234567890123.jpg. The media scanner is told about the file so other apps can see it. It
     * returns the absolute path, or an empty string after an IOException; onActivityResult ignores
     * the return value.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.

        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            // Stored as a file URI string so setPhoto and the presenter handle it the same way as
            // a gallery content URI.
            imagePath = Uri.fromFile(f).toString();
            setPhoto();
            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }


    /**
     * Picasso loads imagePath into the image view, then the sheet closes; both picker paths end
     * here.
     */
    public void setPhoto() {
        Picasso.with(this).load(imagePath).into(imgViewCertificate);
        collapseBottomSheet();
    }

}
