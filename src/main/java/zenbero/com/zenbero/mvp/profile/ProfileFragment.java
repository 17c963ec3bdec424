/*
 * Shows the signed-in user's profile for editing and sends changes through
 * UpdateProfileDetailPresenterImpl. On start it fills the fields and both images from the stored
 * session and hooks the host DashboardActivity's camera and gallery rows, which sit in a bottom
 * sheet this fragment opens. Tapping the profile or certificate image records in
 * bottomSheetOpenForProfile which image the next photo is for; camera or gallery then checks
 * runtime permissions and launches a picker, and setPhoto shows the result and keeps its URI
 * string for saving. Save validates the trimmed fields and passes them, with any picked image
 * URIs, to the presenter.
 */
package zenbero.com.zenbero.mvp.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import zenbero.com.zenbero.Common.helpers.CircleTransform;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.login.model.LoginModel;
import zenbero.com.zenbero.mvp.profile.presenter.UpdateProfileContractor;
import zenbero.com.zenbero.mvp.profile.presenter.UpdateProfileDetailPresenterImpl;

public class ProfileFragment extends Fragment implements UpdateProfileContractor.UpdateProfileView, View.OnClickListener {

    @BindView(R.id.edtTextName)
    EditText edtTextName;
    @BindView(R.id.edtTextEmail)
    EditText edtTextEmail;
    @BindView(R.id.edtTextMobileNumber)
    EditText edtTextMobileNumber;
    @BindView(R.id.edtTextAddress)
    EditText edtTextAddress;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.imgViewCertificate)
    ImageView imgViewCertificate;
    @BindView(R.id.imgViewProfileImage)
    ImageView imgViewProfileImage;
    @BindView(R.id.imgViewCamera)
    ImageView imgViewCamera;

    /**
     * These views belong to the host activity, not to this fragment's layout, and are looked up in
     * onActivityCreated.
     */
    RelativeLayout relLayGallery;
    RelativeLayout relLayCamera;
    RelativeLayout relLaySearch;
    /**
     * True when the profile image opened the sheet, false for the certificate. It is null until
     * either image is tapped, and setPhoto unboxes it.
     */
    Boolean bottomSheetOpenForProfile;
    LoginManager loginManager;
    LoginModel.Data userData;
    UpdateProfileDetailPresenterImpl updateProfileDetailPresenterImpl;

    String name;
    String mobileNumber;
    String email;
    String address;
    String certificatePath;
    String profilePath;

    /**
     * URI strings of images picked here; null until a photo is chosen, and passed to the presenter
     * as they are.
     */
    String profilePathForSendingInApi;
    String certificatePathForSendingInApi;


    /**
     * REQUEST_CAMERA (0) is both the permission request code in openCamera and the result code for
     * the capture; RESULT_LOAD_IMG (1) is the gallery pick. The permission result switch handles
     * only 2909 and 2908.
     */
    private int REQUEST_CAMERA = 0;
    private static int RESULT_LOAD_IMG = 1;
    /**
     * Appended to the external storage root in saveImage.
     */
    private String IMAGE_DIRECTORY = "/ZenbeRo";

    String imagePath;

    /**
     * Retry runs the whole save path again, so the fields are re-read and re-validated.
     */
    OnClickInterface onRetryProfileUpdate = new OnClickInterface() {
        @Override
        public void onClick() {
            onClickBtnSave();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The casts require the host to be DashboardActivity; its views exist by now, so they can
        // be found here.
        relLaySearch = ((DashboardActivity) getActivity()).findViewById(R.id.relLaySearch);
        relLaySearch.setVisibility(View.GONE);
        loginManager = new LoginManager();
        relLayCamera = ((DashboardActivity) getActivity()).findViewById(R.id.relLayImageFromCamera);
        relLayGallery = ((DashboardActivity) getActivity()).findViewById(R.id.relLayImageFromGallery);

        updateProfileDetailPresenterImpl = new UpdateProfileDetailPresenterImpl(getActivity(), this);
        relLayCamera.setOnClickListener(this);
        relLayGallery.setOnClickListener(this);

        // Runs after loginManager is created, which it reads.
        getValuesFromSeesionAndSetInXML();
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboardIfOpen(getActivity());
        // Only the activity's camera and gallery rows use this listener; the match is by view
        // identity.
        if (v == relLayCamera) {
            selectFromCamera();
        } else if (v == relLayGallery) {
            selectFromGallery();
        }
    }

    @Override
    public void onUpdateProfileSuccess(LoginModel model) {
        // The session is replaced with the returned user data before the activity is asked to
        // reload its values from the session.
        LoginManager.getInstance().createLoginSession(model.getData());
        Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_LONG).show();
        ((DashboardActivity) getActivity()).getValuesFromSeesionAndSetInXML();
    }

    @Override
    public void onUpdateProfileUnSuccess(String msg) {
        AlertDialogHelper.showMessage(getActivity(), msg);
    }

    @Override
    public void onUpdateProfileInternetError() {
        AlertDialogHelper.alertInternetError(getActivity(), onRetryProfileUpdate);
    }

    @OnClick(R.id.btnSave)
    public void onClickBtnSave() {
        Utils.hideKeyboardIfOpen(getActivity());
        // All four fields are read again because the session values loaded at start may have been
        // edited.
        name = edtTextName.getText().toString().trim();
        mobileNumber = edtTextMobileNumber.getText().toString().trim();
        email = edtTextEmail.getText().toString().trim();
        address = edtTextAddress.getText().toString().trim();

        if (isValidate()) {
            updateProfileDetailPresenterImpl.callUpdateProfileApi(name, email, mobileNumber, address, profilePathForSendingInApi, certificatePathForSendingInApi);
        }
    }

    @OnClick(R.id.imgViewCamera)
    public void onClickProfileCamera() {
        Utils.hideKeyboardIfOpen(getActivity());
        bottomSheetOpenForProfile = true;
        ((DashboardActivity) getActivity()).openBottomSheet();
    }


    @OnClick(R.id.imgViewCertificate)
    public void onClickCertificateCamera() {
        Utils.hideKeyboardIfOpen(getActivity());
        bottomSheetOpenForProfile = false;
        ((DashboardActivity) getActivity()).openBottomSheet();
    }


    /**
     * Checks name, email presence, email format, mobile number and address in that order, and
     * shows only the first problem found. The mobile number is checked only for being empty.
     */
    private boolean isValidate() {
        if (Utils.isEmptyOrNull(name)) {
            AlertDialogHelper.showMessage(getActivity(), "Please enter name.");
            return false;
        }
        if (Utils.isEmptyOrNull(email)) {
            AlertDialogHelper.showMessage(getActivity(), "Please enter email.");
            return false;
        } else if (!Utils.isValidEmail(email)) {
            AlertDialogHelper.showMessage(getActivity(), "Please enter valid email.");
            return false;
        }
        if (Utils.isEmptyOrNull(mobileNumber)) {
            AlertDialogHelper.showMessage(getActivity(), "Please enter mobile number.");
            return false;
        }
        if (Utils.isEmptyOrNull(address)) {
            AlertDialogHelper.showMessage(getActivity(), "Please enter address.");
            return false;
        }
        return true;
    }

    /**
     * Fills each field only when its session value is non-empty, leaving the layout's text
     * otherwise. Images load by URL through Picasso with the placeholder shown while loading and
     * on error; the profile picture also goes through CircleTransform.
     */
    private void getValuesFromSeesionAndSetInXML() {
        userData = loginManager.getUserData();

        name = userData.getName();
        email = userData.getEmail();
        mobileNumber = userData.getMobileNumber();
        address = userData.getAddress();
        certificatePath = userData.getCertificateImage();
        profilePath = userData.getProfilePicture();


        if (!Utils.isEmptyOrNull(name)) {
            edtTextName.setText(name);
        }
        if (!Utils.isEmptyOrNull(email)) {
            edtTextEmail.setText(email);
        }
        if (!Utils.isEmptyOrNull(mobileNumber)) {
            edtTextMobileNumber.setText(mobileNumber);
        }
        if (!Utils.isEmptyOrNull(address)) {
            edtTextAddress.setText(address);
        }

        if (!Utils.isEmptyOrNull(certificatePath)) {
            Picasso.with(getActivity()).load(certificatePath).error(R.mipmap.ic_cirtificate_placeholder).placeholder(R.mipmap.ic_cirtificate_placeholder).into(imgViewCertificate);
        }
        if (!Utils.isEmptyOrNull(profilePath)) {
            Picasso.with(getActivity()).load(profilePath).error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user).transform(new CircleTransform()).into(imgViewProfileImage);
        }
    }


    /**
     * Collapses the sheet, then on API 23 and above continues only if none of the three
     * permissions is denied (-1 is PERMISSION_DENIED). Otherwise it requests them with code 2909,
     * unless the app may write system settings, in which case it goes on to openCamera. Below 23,
     * install-time permissions apply and the camera opens directly.
     */
    public void selectFromCamera() {
        ((DashboardActivity) getActivity()).collapseBottomSheet();
        int permissionForCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int permissionforStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionforStorage2 = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionForCamera != -1 && permissionforStorage != -1 && permissionforStorage2 != -1) {
                openCamera();
            } else {
                if (!Settings.System.canWrite(getActivity())) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2909);
                } else {
                    openCamera();
                }
            }

        } else {
            openCamera();
        }
    }

    /**
     * Repeats the permission check before capture, so reaching it from a permission result is
     * checked again; a request made here uses REQUEST_CAMERA.
     */
    private void openCamera() {
        int permissionForCamera = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        int permissionforStorage = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionforStorage2 = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionForCamera != -1 && permissionforStorage != -1
                    && permissionforStorage2 != -1) {
                takePhoto();
            } else {
                if (!Settings.System.canWrite(getActivity())) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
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
     * Starts capture only if some app handles ACTION_IMAGE_CAPTURE. With no EXTRA_OUTPUT, the
     * result carries a small thumbnail bitmap under "data".
     */
    void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        }
    }

    /**
     * Same flow as selectFromCamera with only the two storage permissions, using request code
     * 2908.
     */
    private void selectFromGallery() {
        ((DashboardActivity) getActivity()).collapseBottomSheet();

        int permissionforStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionforStorage2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionforStorage != -1 && permissionforStorage2 != -1) {
                openGallery();
            } else {
                if (!Settings.System.canWrite(getActivity())) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2908);
                } else {
                    openGallery();
                }
            }
        } else openGallery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // The permission state is read again instead of using grantResults; 0 is
        // PERMISSION_GRANTED. A grant on 2909 goes through openCamera, which checks once more.
        switch (requestCode) {
            case 2909:
                int permissionForCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int permissionforStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int permissionforStorage2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if ((permissionForCamera == 0) && (permissionforStorage == 0 && permissionforStorage2 == 0)) {
                    openCamera();
                } else {
                    AlertDialogHelper.showMessage(getActivity(), "Please provide security permission from app setting.");
                }
                break;
            case 2908:
                permissionforStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionforStorage2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if ((permissionforStorage == 0 && permissionforStorage2 == 0)) {
                    openGallery();
                } else {
                    AlertDialogHelper.showMessage(getActivity(), "Please provide security permission from app setting.");
                }
                break;

        }
    }

    private void openGallery() {
        // The picker returns a content URI for the chosen image in the result data.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera gives only a thumbnail bitmap, so it is written to a file to get a
                // URI like a gallery pick.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                saveImage(thumbnail);
            }
        } else if (requestCode == RESULT_LOAD_IMG) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                // The URI is kept as a string; Picasso in setPhoto can load content URIs.
                imagePath = uri.toString();
                setPhoto();
            }
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 into memory, writes it to a file under the app
     * folder on external storage, asks the media scanner to index it, then shows it through
     * setPhoto. Returns the absolute path, or an empty string on IOException, in which case
     * setPhoto is not reached.
     */
    public String saveImage(Bitmap myBitmap) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File file;

        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.

        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            // A name from the current time in milliseconds keeps successive captures apart.
            file = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            file.createNewFile();

            FileOutputStream fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());


            // Scanning makes the new file appear in the media store, so gallery apps list it.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{file.getPath()},
                    new String[]{"image/jpeg"}, null);

            fo.close();
            imagePath = Uri.fromFile(file).toString();
            setPhoto();
            return file.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the image to the profile or certificate view according to bottomSheetOpenForProfile
     * and stores the same URI string for the next save, then collapses the sheet.
     */
    public void setPhoto() {
        if (bottomSheetOpenForProfile) {
            Picasso.with(getActivity()).load(imagePath).error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user).transform(new CircleTransform()).into(imgViewProfileImage);
            profilePathForSendingInApi = imagePath;
        } else {
            Picasso.with(getActivity()).load(imagePath).error(R.mipmap.ic_cirtificate_placeholder).placeholder(R.mipmap.ic_cirtificate_placeholder).into(imgViewCertificate);
            certificatePathForSendingInApi = imagePath;
        }
        ((DashboardActivity) getActivity()).collapseBottomSheet();
    }
}
