/*
 * Shows the signed-in user's profile as a five-row list and lets the user replace the profile
 * photo with one from the camera or the gallery. onCreate reads the UserProfile passed in the
 * launching Intent, wires the views and posts a refresh task; onRefresh calls loadProfile with
 * that user's name, and its Retrofit callback refills profileItems, the same list instance the
 * ProfileAdapter reads. Photo changes run through requestCameraPermissions and
 * onRequestPermissionsResult, which opens showPhotoSourceSelectionDialog only once both camera and
 * storage are granted. Camera results come back to onActivityResult and are read from photoPath,
 * which createImageFile sets; gallery results are loaded from the returned Uri.
 */
package com.oblanor.niloyhero.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblanor.niloyhero.R;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.ProfileEditClickListener;
import app.listeners.ProfileImageRunnable;
import app.listeners.ProfileNewPermissionClickListener;
import app.listeners.ProfilePhotoDialogListener;
import app.listeners.ProfileRefreshTask;

import app.model.ProfileItem;
import app.model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileNewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Request code for gallery picks; onActivityResult compares against galleryRequestCode, which
     * starts with this value.
     */
    private static final int GALLERY_INTENT_CALLED = 11;
    /**
     * Ties the requestPermissions calls in requestCameraPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 123;
    /**
     * Request code onActivityResult matches to take the camera branch, which reads the image from
     * photoPath.
     */
    private static final int CAMERA_INTENT_CALLED = 10;
    public ImageView profileImage;
    /**
     * Holds the last full-size bitmap loaded from a gallery pick; it is kept after the preview is
     * set.
     */
    public Bitmap galleryBitmap;
    public UserProfile userModel;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public ProfileAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    public List<ProfileItem> profileItems = new ArrayList<>();
    /**
     * Absolute path of the last temp file from createImageFile; the empty string means no capture
     * file exists, and onActivityResult then skips the camera branch.
     */
    public String photoPath = "";
    /**
     * Public and compared in onActivityResult, so changing it changes which result code is treated
     * as a gallery pick.
     */
    public int galleryRequestCode = GALLERY_INTENT_CALLED;

    private void getParameters() {
        Log.i("ProfileActivity", "getParameters: ");
        // Requires the Intent to carry extras with a serializable UserProfile under "UserModel";
        // without extras getExtras returns null and this throws, and onRefresh later needs
        // userModel to be set.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");
    }//getParameters

    private void setupToolbar() {
        Log.i("ProfileActivity", "setupToolbar: ");
        // Assumes the theme supplies an action bar; without one getSupportActionBar returns null.
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }//setupToolbar()

    private void initWidget() {
        Log.i("ProfileActivity", "initWidget: ");
        profileImage=findViewById(R.id.civ_profile);

        ImageView imageUpload=findViewById(R.id.imgUpload);
        imageUpload.setOnClickListener(new ProfileNewPermissionClickListener(this));

        ImageView profileEdit=findViewById(R.id.imgProfileEdit);
        profileEdit.setOnClickListener(new ProfileEditClickListener(this));

        swipeRefresh=findViewById(R.id.sw_profile);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefresh.setOnRefreshListener(this);

        recyclerView=findViewById(R.id.my_recycler_view);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter gets the profileItems instance itself, which is why loadProfile can change
        // rows by editing the list and calling notifyDataSetChanged.
        adapter = new ProfileAdapter(getApplicationContext(), profileItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Posting defers the task until the swipe layout is attached and laid out, so a refresh
        // indicator started by it can be drawn.
        swipeRefresh.post(new ProfileRefreshTask(this));
    }//initWidget()

    public final void showPhotoSourceSelectionDialog(){
        Log.i("ProfileActivity", "selectImage: calling");
        // The same array goes to ProfilePhotoDialogListener, so the clicked index and the labels
        // stay in step; reordering here changes what each index means there.
        CharSequence[] items = {"Take Photo", "Choose Image from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please select photo.");

        builder.setItems(items, new ProfilePhotoDialogListener(this , items));

        builder.show();
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific pictures directory; if it is null, File.createTempFile falls back to the
        // system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Records the path as a side effect; the camera result arrives later in onActivityResult
        // with no path of its own, so this field is the only link to the file.
        photoPath = image.getAbsolutePath();
        return image;
    }//createImageFile()

    public final void loadProfile(String userName){
        Log.i("ProfileActivity", "sendOtpRequest: ");

        // A fresh service proxy is built for each load from the shared Retrofit client.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<UserProfile> call = apiService.getUserProfile(userName);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                Log.i("ProfileActivity", "onFailure: Server Error");
                // A failed call only stops the refresh indicator; the list stays as onRefresh left
                // it, which is empty.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()){
                    try {
                        Log.i("ProfileActivity", "onResponse: "+response.body());

                        UserProfile userProfile=response.body();
                        // Cleared before the null check, so a successful response with a null body
                        // leaves the list empty.
                        profileItems.clear();
                        if(userProfile!=null){
                            // Rows are built in a fixed order with ids "1" to "5", each pairing a
                            // label, a value from the profile and an icon.
                            ProfileItem name, email, mobile, nid, address;
                            name=new ProfileItem("1", "Name", userProfile.getName(), R.drawable.ic_person);
                            email=new ProfileItem("2", "Email", userProfile.getEmail(), R.drawable.ic_email);
                            mobile=new ProfileItem("3", "Mobile", userProfile.getMobileNumber(), R.drawable.ic_phone);
                            nid=new ProfileItem("4", "NID", userProfile.getNid(), R.drawable.ic_nid);
                            address=new ProfileItem("5", "Address", userProfile.getAddress(), R.drawable.ic_home);

                            profileItems.add(name);
                            profileItems.add(email);
                            profileItems.add(mobile);
                            profileItems.add(nid);
                            profileItems.add(address);
                        }

                        // Rebinds every row from the shared list; also runs for an empty list so
                        // stale rows disappear.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.i("ProfileActivity", "onResponse: Exception: "+e.getMessage());
                        swipeRefresh.setRefreshing(false);
                    }
                    // The indicator is stopped for every successful response, whether or not the
                    // block above threw.
                    swipeRefresh.setRefreshing(false);
                }else {
                    // A non-2xx response shows a toast and leaves the list empty.
                    Toast.makeText(getApplicationContext(),"No profile data found.", Toast.LENGTH_SHORT).show();
                    swipeRefresh.setRefreshing(false);
                }
            }
        });


    }//loadProfile()

    /**
     * Compresses at JPEG quality 100 and Base64-encodes the bytes; Base64.DEFAULT inserts line
     * breaks into the text.
     */
    public final void encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
    }//encodeBitmap()


    public final void requestCameraPermissions() {
        // The rationale dialog appears if the system asks for one for either permission; otherwise
        // both are requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            new AlertDialog.Builder(this)
                    .setTitle("Permission needed")
                    .setMessage("To use this feature you need to grant these permissions. \n\n" +
                            "1. Camera permission for taking the new photo. \n" +
                            "2. Storage permission for PDF and photo upload")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The runtime permission API exists from API 23; below it nothing is
                            // requested and no result callback follows.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The order CAMERA then READ_EXTERNAL_STORAGE matters:
                                // onRequestPermissionsResult reads camera at index 0 and storage
                                // at index 1.
                                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},
                                        MY_PERMISSION_REQUEST_CODE);
                            }
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; no request is made and no callback
                            // follows.
                            dialog.dismiss();
                        }
                    })
                    .create().show();

        } else {
            // No explanation needed, we can request the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSION_REQUEST_CODE);
            }

        }
    }//requestCameraPermissions()


    /**
     * Rewrites the file in place and always returns the same path it was given. It acts only when
     * rotate is above 0, and turns the bitmap only if it is landscape: a 4000x3000 image with
     * rotate 90 becomes 3000x4000, while a 3000x4000 image is written back unturned. Any exception
     * is printed and the path is still returned.
     */
    public final String rotateImage(int sourceRotate, String photoPath){
        int rotate =sourceRotate;
        String rotatedPhotoPath=photoPath;
        try {
            if (rotate > 0) {
                // Decodes the full-size image; the encoder below is chosen from the file name, not
                // the image data.
                Bitmap bitmap = BitmapFactory.decodeFile(rotatedPhotoPath);
                Matrix matrix_bitmap = new Matrix();
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    matrix_bitmap.setRotate(rotate);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix_bitmap, true);
                }
                FileOutputStream out = new FileOutputStream(rotatedPhotoPath);
                // For "/dir/JPEG_x_1.jpg" this gives fileName "JPEG_x_1.jpg" and extension "jpg",
                // which selects JPEG; ".png" selects PNG, and other extensions write no image
                // data.
                int slashIndex = rotatedPhotoPath.lastIndexOf("/");
                String fileName = rotatedPhotoPath.substring(slashIndex + 1);
                int dotIndex = fileName.lastIndexOf(".");
                String extension = fileName.substring(dotIndex + 1);
                FileOutputStream fileOutputStream = new FileOutputStream(rotatedPhotoPath);
                if (extension.equalsIgnoreCase("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                } else if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                }
                fileOutputStream.close();

                out.flush();
                out.close();
                // Frees the pixel memory now; showCameraImage decodes the file again from disk.
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotatedPhotoPath;
    }//rotateImage()

    /**
     * Reads the EXIF orientation of the captured file, turns the pixels on disk to match, decodes
     * the result and shows it. If reading EXIF fails it falls back to the unrotated file, and a
     * null decode only logs.
     */
    public final void showCameraImage(){
        try{
            String rotateImagePath = null; //Full path + image name
            String tempPath=photoPath;
            try{
                int sourceRotate = 0;
                ExifInterface exifInterface = new ExifInterface(tempPath);
                // A file without an orientation tag is treated as ORIENTATION_NORMAL, giving 0
                // degrees and no rewrite.
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // 180 and 270 map directly, undefined and normal give 0, and 90 plus any other
                // value, such as the flipped or transposed orientations, fall through to 90.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        sourceRotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        sourceRotate = 270;
                        break;
                    case ExifInterface.ORIENTATION_UNDEFINED:
                    case ExifInterface.ORIENTATION_NORMAL:
                        sourceRotate = 0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                    default:
                        sourceRotate = 90;
                }
                rotateImagePath=rotateImage(sourceRotate,tempPath);
            }catch(Exception e){
                e.printStackTrace();
            }
            String imagePath;
            // Null here means the EXIF read or rotation threw before an assignment, so the
            // original capture path is used.
            if(rotateImagePath!=null)
                imagePath=rotateImagePath;
            else
                imagePath=tempPath;

            // Returns null for an empty or undecodable file, such as the empty temp file left when
            // the camera is closed without a shot.
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap == null) {
                Log.i("ProfileActivity", "cameraImageActionResultNew: Photo not taken.");
            } else {

                encodeBitmap(bitmap);

                // runOnUiThread runs at once if already on the UI thread, otherwise posts to it;
                // view changes must happen there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        profileImage.setImageBitmap(bitmap);
                    }
                });

            }
        }catch (Exception e){
            // Any other exception is only logged and the shown image is left unchanged.
            Log.i("ProfileActivity", "cameraImageActionResultNew: ");
        }

    }//showCameraImage()

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera branch ignores resultCode; whether a photo exists is decided by photoPath and
        // by whether the file decodes.
        if (requestCode == CAMERA_INTENT_CALLED) {
            Log.i("ProfileActivity", "onActivityResult: Camera Section");
            try {
                // photoPath starts as the empty string, so this skips the branch when
                // createImageFile was never called.
                if (photoPath != null && !photoPath.equalsIgnoreCase("")) {
                    try {
                        showCameraImage();
                    }catch (Exception e){
                        Log.i("ProfileActivity", "onActivityResult: Camera opening or capture problem");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == galleryRequestCode)
        {
            // data is null when the picker closes without a choice, and getData can be null too;
            // both cases leave the image unchanged.
            Log.i("ProfileActivity", "onActivityResult: Galary Section");
            if(data!=null){
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // Loads the full-size image into memory and keeps it in galleryBitmap. An
                    // unreadable Uri throws IOException, which is printed, and the shown image
                    // stays as it was.
                    try {
                        // Loads the full-size image into memory and keeps it in galleryBitmap. An
                        // unreadable Uri throws IOException, which is printed, and the shown image
                        // stays as it was.
                        galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        encodeBitmap(galleryBitmap);
                        runOnUiThread(new ProfileImageRunnable(this, imageUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        }
                    }
            }
        }
        else{
            Log.i("ProfileActivity", "onActivityResult: Dont support");
        }
    }//onActivityResult()

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        // getParameters runs before initWidget so userModel is set before any refresh reaches
        // onRefresh.
        getParameters();
        setupToolbar();
        initWidget();
    }//onCreate() End

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // An interrupted request delivers empty result arrays, and then nothing happens.
                if (grantResults.length > 0) {
                    // Indexes follow the request array order in requestCameraPermissions: 0 is
                    // CAMERA, 1 is READ_EXTERNAL_STORAGE.
                    boolean storageGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED; // Now We are Checking Permissions using their Index numbers in array
                    boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED; // Now We are Checking Permissions using their Index numbers in array

                    if (storageGranted && cameraGranted) {
                        showPhotoSourceSelectionDialog();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // A denial that may be asked again goes back through
                        // requestCameraPermissions, which shows the rationale dialog.
                        requestCameraPermissions();
                    } else {
                        // Denied for good: asking again would be refused at once.
                        Toast.makeText(this, "Camera and storage permission denied.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Old rows are removed before the load starts, so a failed load leaves the list empty.
        profileItems.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        // Needs userModel from getParameters; a null userModel throws here.
        loadProfile(userModel.getUserName());
    }

    /**
     * Binds each ProfileItem to a row with a title, a value and a tinted icon; it reads the
     * activity's shared list directly, so it only sees changes after notifyDataSetChanged.
     */
    public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
        public List<ProfileItem> items;
        public ProfileNewActivity activity = ProfileNewActivity.this;
        /**
         * The application context passed in is used to load drawables and colors while binding.
         */
        public Context context;

        public class ProfileViewHolder extends RecyclerView.ViewHolder{
            public TextView titleView, textView;
            public ImageView iconView;

            public ProfileViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.ivLeftIcon_profile_row);
                textView = itemView.findViewById(R.id.txtText_profile_row);
                titleView = itemView.findViewById(R.id.txtTitle_profile_row);
                RelativeLayout relativeLayout = itemView.findViewById(R.id.linProfileRow);
            }
        }

        public ProfileAdapter(Context context, List<ProfileItem> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_row, parent, false);
            return new ProfileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
            ProfileItem item = items.get(position);

            holder.textView.setText(item.text);
            holder.titleView.setText(item.title);
            holder.iconView.setImageDrawable(context.getDrawable(item.icon));
            // MULTIPLY keeps the icon's shape and alpha while tinting it with the theme color.
            holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.app_theme_light), PorterDuff.Mode.MULTIPLY);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
