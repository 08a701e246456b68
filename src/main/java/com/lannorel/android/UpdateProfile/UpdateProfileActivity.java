/*
 * Shows an editable profile form, loads the user's current profile from the ProfileManager
 * singleton and sends the edited fields back, along with any photos the user chose. On creation
 * the views and spinner adapters are set up and the stored user name and session id are read
 * before the profile request is sent, because the request needs both. The answer comes back
 * through the ProfileResponseListener callbacks, which fill the form. Gallery picks and camera
 * shots return through onActivityResult as Base64 PNG strings that wait in fields until the update
 * button calls updateprofile. The edit outcome then arrives through the EditProResponseListener
 * callbacks.
 */
package com.lannorel.android.UpdateProfile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.Franchisees.ContryArrayAdapter;
import com.lannorel.android.R;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Constants;
import com.lannorel.android.Utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click listener and as the listener for both the profile-load and profile-edit
 * responses, so every outcome lands in a method of this activity.
 */
public class UpdateProfileActivity extends Activity implements View.OnClickListener, ProfileResponseListener, EditProResponseListener {
    private Toolbar toolbar;
    private ProgressBar mProgressBar;
    private RelativeLayout updateLoader;
    private EditText dob;
    private Spinner NomineeSpinner;
    private Spinner Actype;
    private Spinner AcBank;
    private Spinner statespinner;
    private Button Edit;
    private Button uploadpic;
    private LinearLayout profilelayout;
    private ImageView CalenderImage;
    private ImageView BackButton;
    private ImageView Profile_imageview;
    private ImageView Pan_imageview;
    private ImageView Cheque_imageview;
    private ImageView proof_photo_image;
    private TextView AppTitleTextView;
    private EditText FullName;
    private EditText Email;
    private EditText City;
    private EditText Dist;
    private EditText Pin1;
    private EditText PhRes;
    private EditText MobNo;
    private EditText NomName;
    private EditText PAN;
    private EditText AcNo;
    private EditText Title_text;
    private EditText AcBr;
    private EditText IFSC;
    private EditText Address;
    private EditText LoginName;
    private EditText Password;
    private EditText KYCDone;
    private ContryArrayAdapter relationshipAdapter;
    private ContryArrayAdapter nationalityAdapter;
    private ContryArrayAdapter bankAdapter;
    private ContryArrayAdapter AccountAdapter;

    /**
     * Holds the response objects fetched from ProfileManager inside each callback; they are null
     * until the first callback runs.
     */
    private ProfileResponsePojo mProfileResponsePojo;
    private EditProResponsePojo mEditProResponsePojo;

    private String state1;
    private String username;
    private String SesId;
    private String Passwd;
    private String Title;
    private String fullname;
    private String DOB;
    private String email;
    private String address;
    private String city;
    private String dist;
    private String pin1;
    private String phRes;
    private String mobNo;
    private String nomName;
    private String nomRel;
    private String pan;
    private String acNo;
    private String acType;
    private String acBank;
    private String acBr;
    private String ifsc;
    /**
     * Base64 PNG strings for the four images, filled in onActivityResult; any the user never picks
     * stay null and are sent as null.
     */
    private String profileimage;
    private String panImage;
    private String chequeImage;
    private String proofimage;
    private String imgDecodableString;
    /**
     * Date of birth as whole numbers for seeding the calendar dialog, set in getprofiledata;
     * calMonth is 1-based, so the click handler subtracts one before passing it on.
     */
    private int calDay, calMonth, calYear;
    /**
     * Spinner indexes found by scanning the Constants arrays; because they are fields, a value
     * with no match keeps whatever index was found before, starting at 0.
     */
    private int nomSpinnerPosition, stposition, bankPosition, acposition;
    /**
     * Request codes that tell onActivityResult which button started the pick or capture: profile
     * photo 1, PAN 2, cheque 3, proof 4.
     */
    private static int RESULT_LOAD_IMG=1;
    private static int RESULT_pan = 2;
    private static int RESULT_cheque = 3;
    private static int RESULT_PROOF_IMG = 4;
    private String login;
    private final String TAG = UpdateProfileActivity.class.getSimpleName();
    private Bitmap bp;
    public static final int MEDIA_TYPE_IMAGE = 1;
    private Button getpanpic;
    private Button getchequepic;
    /**
     * Set only on the API 17 and lower camera path, just before launching the camera, and read
     * back by cameraShot to decode the saved file.
     */
    private Uri fileUri; // file url to store image
    /**
     * Sub-folder of the shared Pictures directory where those full-size camera shots are written.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Hello Camera";
    private Button upload_proof_button;

    /**
     * Builds the screen and starts loading the profile. The find and setup calls must come before
     * the request and the listener wiring: upload_proof_button is only looked up inside
     * FindId_All_edittext, and getprofiledata later sets selections on adapters made here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_profile);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        mProgressBar = (ProgressBar) findViewById(R.id.profile_progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        profilelayout=(LinearLayout) findViewById(R.id.editprolayout);
        AppTitleTextView = (TextView) toolbar.findViewById(R.id.App_Title);
        AppTitleTextView.setText("Edit/Update Profile");
        updateLoader = (RelativeLayout) findViewById(R.id.updateLoader);
        Edit = (Button) findViewById(R.id.update_button);
        uploadpic=(Button) findViewById(R.id.upload_pic_button);
        getpanpic=(Button) findViewById(R.id.get_pan_card);
        getchequepic=(Button)findViewById(R.id.cheque_leaf_button);
        BackButton=(ImageView) toolbar.findViewById(R.id.action_bar_back_button);
        BackButton.setImageResource(R.drawable.ic_action_bar_back_arrow);
        BackButton.setVisibility(View.VISIBLE);
        CalenderImage=(ImageView)findViewById(R.id.dob_calender_image);
        Profile_imageview=(ImageView)findViewById(R.id.profile_photo_image);
        Pan_imageview=(ImageView)findViewById(R.id.pan_card_image);
        Cheque_imageview=(ImageView)findViewById(R.id.checque_image);
        FindId_All_edittext();
        setAllSpinnerAdapter();
        getValues_from_apppreference();
        updateLoader.setVisibility(View.INVISIBLE);
        // The listener is registered before the request goes out so that a reply cannot arrive
        // with nobody to receive it.
        ProfileManager.getInstance().registerProfileListener(this);
        ProfileManager.getInstance().sendProfileRequest(this,username,SesId);
        mProgressBar.setVisibility(View.VISIBLE);
        toggleProgress(true);
        Edit.setOnClickListener(this);
        uploadpic.setOnClickListener(this);
        getpanpic.setOnClickListener(this);
        getchequepic.setOnClickListener(this);
        BackButton.setOnClickListener(this);
        CalenderImage.setOnClickListener(this);
        upload_proof_button.setOnClickListener(this);
    }

    /**
     * Tints the spinner red through a MULTIPLY colour filter each time it is shown; false simply
     * removes it from the layout.
     */
    @SuppressWarnings("deprecation")
    private void toggleProgress(boolean value) {
        if (value) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red_color_primary), PorterDuff.Mode.MULTIPLY);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void FindId_All_edittext(){

        FullName=(EditText)findViewById(R.id.FullName);
        Email=(EditText)findViewById(R.id.Email);
        City=(EditText)findViewById(R.id.city);
        Dist=(EditText)findViewById(R.id.Dist);
        Pin1=(EditText)findViewById(R.id.pin);
        PhRes=(EditText)findViewById(R.id.PhRes);
        MobNo=(EditText)findViewById(R.id.MobNo);
        NomName=(EditText)findViewById(R.id.co_applicant_name);

        PAN=(EditText)findViewById(R.id.PAN);
        AcNo=(EditText)findViewById(R.id.AcNo);
        Title_text=(EditText)findViewById(R.id.Title);
        AcBr=(EditText)findViewById(R.id.AcBr);
        IFSC =(EditText)findViewById(R.id.IFSC);
        Address=(EditText)findViewById(R.id.Address);
        dob=(EditText)findViewById(R.id.Dob);
        LoginName=(EditText)findViewById(R.id.login);
        Password=(EditText)findViewById(R.id.password);
        KYCDone=(EditText)findViewById(R.id.KYCDone);
        upload_proof_button=(Button)findViewById(R.id.upload_proof_button);
        proof_photo_image=(ImageView)findViewById(R.id.proof_photo_image);

    }
    /**
     * Binds each of the four spinners to its Constants array. getprofiledata later turns server
     * strings into positions by searching those same arrays, so each adapter and its array must
     * stay in the same order.
     */
    public void setAllSpinnerAdapter(){
        NomineeSpinner=(Spinner)findViewById(R.id.nominee_relation_type_spinner);
        statespinner=(Spinner)findViewById(R.id.state_spinner);
        AcBank=(Spinner)findViewById(R.id.bank_spinner);
        Actype=(Spinner)findViewById(R.id.AcType);
        relationshipAdapter = new ContryArrayAdapter(this, R.layout.spinner_item,Constants.Relation_Type);
        relationshipAdapter.setDropDownViewResource(R.layout.spinner_item);
        NomineeSpinner.setAdapter(relationshipAdapter);

        nationalityAdapter= new ContryArrayAdapter(this,R.layout.spinner_item,Constants.StateList);
        nationalityAdapter.setDropDownViewResource(R.layout.spinner_item);
        statespinner.setAdapter(nationalityAdapter);

        bankAdapter = new ContryArrayAdapter(this,R.layout.spinner_item,Constants.Bank_Type);
        bankAdapter.setDropDownViewResource(R.layout.spinner_item);
        AcBank.setAdapter(bankAdapter);

        AccountAdapter = new ContryArrayAdapter(this,R.layout.spinner_item,Constants.Account_Type);
        AccountAdapter.setDropDownViewResource(R.layout.spinner_item);
        Actype.setAdapter(AccountAdapter);
    }

    /**
     * Supplies username and SesId, which both the load request and the edit request need; it must
     * run before sendProfileRequest in onCreate.
     */
    public void getValues_from_apppreference(){
        AppPreference appPreference=new AppPreference(this);
        username=appPreference.getUserName();
        SesId=appPreference.getUserSessionId();
        Log.i("TAG", "" + appPreference.getUserName());
    }
    /**
     * Collects every field into the string fields and sends them in a single edit request. The
     * caller must have checked that the date text is at least 10 characters, or the substrings
     * below throw.
     */
    public void updateprofile(){
        fullname=FullName.getText().toString().trim();
        login=LoginName.getText().toString().trim();
        Passwd=Password.getText().toString().trim();
        Title=Title_text.getText().toString().trim();
        // The field holds dd/MM/yyyy and is resent as MM/dd/yyyy, so 25/07/1990 goes out as
        // 07/25/1990.
        String date = dob.getText().toString();
        String day = date.substring(0, 2);
        String month = date.substring(3, 5);
        String year = date.substring(6, 10 );
        DOB = month + "/" + day + "/" + year;
        email=Email.getText().toString().trim();
        address= Address.getText().toString().trim();
        city=City.getText().toString().trim();
        dist=Dist.getText().toString().trim();
        state1=statespinner.getSelectedItem().toString().trim();
        pin1=Pin1.getText().toString().trim();
        phRes=PhRes.getText().toString().trim();
        mobNo=MobNo.getText().toString().trim();
        nomName=NomName.getText().toString().trim();
        nomRel=NomineeSpinner.getSelectedItem().toString().trim();
        pan=PAN.getText().toString().trim();
        acNo= AcNo.getText().toString().trim();
        acType= Actype.getSelectedItem().toString().trim();
        acBank=AcBank.getSelectedItem().toString().trim();
        acBr=AcBr.getText().toString().trim();
        ifsc=IFSC.getText().toString().trim();
        // The server takes a one-letter account type: "Savings" becomes S and any other choice
        // becomes C, mirroring the reverse mapping in getprofiledata.
        if(acType.equals("Savings")){
            acType="S";
        }
        else{
            acType="C";
        }


        // The login comes from the editable LoginName field rather than from the stored username,
        // and the image strings are sent exactly as they are, null when nothing was picked.
        ProfileManager.getInstance().sendEditProfileRequest(this,login,SesId,Passwd,Title,fullname
                ,DOB,email,address, city,dist,state1,pin1,phRes,mobNo,nomName,
                nomRel,pan,acNo,acType,acBank,acBr,ifsc,profileimage,panImage,chequeImage,proofimage);
    }


    /**
     * Copies the loaded profile into the form and selects the matching spinner entries, then
     * reveals the form layout. It runs only from onProfileResponseReceived, once
     * mProfileResponsePojo has been set.
     */
    public void getprofiledata(){
        LoginName.setText(username);
        Password.setText(mProfileResponsePojo.getPasswd());
        FullName.setText(mProfileResponsePojo.getFullName());
        Email.setText(mProfileResponsePojo.getEmail());
        City.setText(mProfileResponsePojo.getCity());
        Dist.setText(mProfileResponsePojo.getDist());
        Pin1.setText(mProfileResponsePojo.getPin1());
        PhRes.setText(mProfileResponsePojo.getPhRes());
        MobNo.setText(mProfileResponsePojo.getMobNo());
        NomName.setText(mProfileResponsePojo.getNomName());
        // Only the exact value "Y" shows Yes; anything else, including an empty string, shows No.
        if(mProfileResponsePojo.getKYCDone().equals("Y")){
            KYCDone.setText("Yes");
        }
        else{
            KYCDone.setText("No");
        }
        PAN.setText(mProfileResponsePojo.getPAN());
        Title_text.setText(mProfileResponsePojo.getTitle());
        AcNo.setText(mProfileResponsePojo.getAcNo());
        AcNo.setText(mProfileResponsePojo.getAcNo());
        AcBr.setText(mProfileResponsePojo.getAcBr());
        IFSC.setText(mProfileResponsePojo.getIFSC());
        Address.setText(mProfileResponsePojo.getAddress());
        // The local called month holds characters 3–5 and the one called day holds characters 0–2.
        // The text field therefore gets characters 3–5 first, so a validDob of 07/25/1990 shows as
        // 25/07/1990, which is the dd/MM/yyyy layout that updateprofile and the date listener use.
        String dob1 = mProfileResponsePojo.getDob();
        String validDob=Utility.ShowSalesDate(dob1);
        String day = validDob.substring(0, 2);
        String month = validDob.substring(3, 5);
        String year = validDob.substring(6, 10 );
        Log.i(TAG," forfmatted vdate"+day +"/ " +month +"/" +year );
        dob.setText(month + "/" + day + "/" + year);
        // With that same example, calDay becomes 25, calMonth 7 and calYear 1990, the values that
        // seed the calendar dialog.
        calDay=Integer.valueOf(month);
        calMonth=Integer.valueOf(day);
        calYear=Integer.valueOf(year);
        String returnNomRel= mProfileResponsePojo.getNomRel();
        // A linear search in which the last equal entry wins; when nothing matches, the spinner
        // keeps its earlier index.
        for(int m=0;m<Constants.Relation_Type.length; m++){
            if (returnNomRel.equals(Constants.Relation_Type[m])){
                nomSpinnerPosition = m;
            }
        }
        NomineeSpinner.setSelection(nomSpinnerPosition);
        String returnStatePosition=mProfileResponsePojo.getState1();
        for(int n=0;n<Constants.StateList.length;n++){
            if(returnStatePosition.equals(Constants.StateList[n])){
                stposition=n;
            }
        }
        statespinner.setSelection(stposition);

        String returnbankposition=mProfileResponsePojo.getAcBank();
        for(int k=0;k<Constants.Bank_Type.length;k++){
            if(returnbankposition.equals(Constants.Bank_Type[k])){
                bankPosition=k;
            }
        }
        AcBank.setSelection(bankPosition);
        // Turns the server's one-letter code back into spinner text: S becomes Savings and any
        // other code becomes Current. The matching index is then looked up in Account_Type.
        String actypee=mProfileResponsePojo.getAcType();
        if(actypee.equals("S")){
            actypee="Savings";
        }
        else{
            actypee="Current";
        }
        for(int k=0;k<Constants.Account_Type.length;k++){
            if(actypee.equals(Constants.Account_Type[k])){
                acposition=k;
            }
        }
        Actype.setSelection(acposition);
        // The form stays hidden until this point, so the user never sees it half filled.
        profilelayout.setVisibility(View.VISIBLE);
    }

    private void openStartDatePicker(View view) {
        ReportEndDateFragment frag = new ReportEndDateFragment();
        frag.show(getFragmentManager(), "Date Picker");
    }

    /**
     * A dialog fragment that opens a date picker set to 29 days before today. onDateSet converts
     * the picker's zero-based month to 1-based before passing the date on.
     */
    public static class ReportEndDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // To get separate numbers, the date is formatted as MM/dd/yyyy and the two-digit and
            // four-digit slices are parsed back, so month comes from 0–2, day from 3–5 and year
            // from 6–10.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Calendar calendar = Calendar.getInstance();
            Date today_date = new Date();

            calendar.setTime(today_date);
            // DAY_OF_YEAR arithmetic moves across month and year boundaries, so the result is
            // always a real calendar date.
            calendar.add(Calendar.DAY_OF_YEAR, -29);
            String daysago = df.format(calendar.getTime());

            int month = Integer.valueOf(daysago.substring(0, 2));
            int day = Integer.valueOf(daysago.substring(3, 5));
            int year = Integer.valueOf(daysago.substring(6, 10));

            // DatePickerDialog expects a zero-based month
            return new DatePickerDialog(getActivity(), this, year, month - 1, day);
        }

        @Override
        public void onDateSet(DatePicker datepicker, int year, int month, int day) {
            // DatePicker reports January as 0, so the month is shifted into the range 1–12 here.
            month += 1;
            onPopulateSet(year, month, day);
        }

        private void onPopulateSet(int year,int month, int day) {

        }
    }


    @Override
    public void onClick(View v) {
        // Update path: the date check, the loader and progress changes, and registering the edit
        // listener all happen before updateprofile sends, so the reply has somewhere to go.
        if(v.getId()==R.id.update_button){
            // updateprofile reads the date of birth as dd/MM/yyyy.
            if (dob.getText().length() < 10) {
                Utility.showMessage(this, "Please enter date of birth.");
                return;
            }
            // The loader layout is hidden while the edit request is in flight, and each edit
            // callback except the session-out one shows it again.
            updateLoader.setVisibility(View.INVISIBLE);
            toggleProgress(true);
            // Registered here, at the moment of the request, not in onCreate.
            ProfileManager.getInstance().registerEditProfileListener(this);
            updateprofile();
        }
        else if(v.getId()==R.id.dob_calender_image){
            // calMonth is 1-based, while the dialog expects January as 0; with calMonth 7 the
            // dialog opens on August's index 7 minus one, which is July.
            int month=calMonth-1;
            new DatePickerDialog(UpdateProfileActivity.this,
                    new onDateSetListner(), calYear, month,calDay).show();
        }
        else if(v.getId()==R.id.action_bar_back_button){
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }

        else if (v.getId()==R.id.upload_pic_button)
        {
            // Opens the system image picker on external media; the chosen image comes back under
            // request code 1.
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, RESULT_LOAD_IMG);

        }
        else if (v.getId()==R.id.get_pan_card){
            // The two conditions are exact complements, so exactly one branch runs. Above API 17
            // no output file is given and the camera returns a small bitmap in the "data" extra.
            // At API 17 and below a file path is passed through EXTRA_OUTPUT, so cameraShot reads
            // the image from fileUri.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, RESULT_pan);
            }
            else if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Log.i(TAG, "pan button");

                // fileUri must be set before the camera starts, because onActivityResult decodes
                // from it when the result has no extras.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(cameraIntent, RESULT_pan);
            }
        }

        else if (v.getId()==R.id.cheque_leaf_button){
            // Same split as the PAN button, using request code 3 so that the result fills the
            // cheque preview.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, RESULT_cheque);
            }
            else if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                Log.i(TAG, "cheque_leaf_button");

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(cameraIntent, RESULT_cheque);
            }
        }
        else if (v.getId()==R.id.upload_proof_button)
        {
            // Same gallery pick as the profile photo, but under request code 4, so the result goes
            // to the proof preview and proofimage.
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, RESULT_PROOF_IMG);

        }

    }

    /**
     * Success path of the load: hides the spinner, shows the loader layout and fills the form from
     * the object ProfileManager now holds.
     */
    @Override
    public void onProfileResponseReceived() {
        Log.i(TAG, "onProfileResponseReceived");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mProfileResponsePojo = ProfileManager.getInstance().getprofileObject();
        getprofiledata();

    }

    @Override
    public void onProfileResponseFailed() {
        Log.i(TAG, "onProFILEResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mProfileResponsePojo = ProfileManager.getInstance().getprofileObject();

        if (mProfileResponsePojo != null && mProfileResponsePojo.getReason() != null && !mProfileResponsePojo.getReason().isEmpty()) {
            Toast.makeText(UpdateProfileActivity.this, mProfileResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(UpdateProfileActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        finish();

    }

    @Override
    public void onProfileSessionOutResponseReceived() {
        Log.i(TAG, "onProfileSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onProfileErrorresponse() {
        Log.i(TAG, "onProfileErrorresponse");
        toggleProgress(false);
        // The message depends on the connection: with connectivity the user is asked to try later,
        // without it "No Internet Access" is shown; either way the screen closes.
        if (Utility.isInternet(UpdateProfileActivity.this)) {
            Utility.showMessage(UpdateProfileActivity.this, "please try later");

        } else {
            Utility.showMessage(UpdateProfileActivity.this, "No Internet Access");

        }
        finish();

    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // When the folder cannot be created the method returns null instead of a file.
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        // Only MEDIA_TYPE_IMAGE produces a file, named IMG_ plus a second-resolution timestamp
        // plus .jpg; two shots within the same second map to the same path, and any other type
        // gives null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }


    /**
     * After the edit request succeeds, shows the server's reason text, or a generic message when
     * it is null, and closes the screen.
     */
    @Override
    public void OnEditProResponseReceived() {
        Log.i(TAG, "OnEditProResponseReceived");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mEditProResponsePojo = ProfileManager.getInstance().getEditprofileObject();

        // Only null triggers the generic text; an empty reason is shown as an empty toast.
        if (mEditProResponsePojo.getReason() == null) {
            Toast.makeText(UpdateProfileActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
        } else  {
            Toast.makeText(UpdateProfileActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * Unlike the success path, a failed edit does not call finish, so the form stays open for the
     * user to correct it and resubmit.
     */
    @Override
    public void OnEditProResponseFailed() {
        Log.i(TAG, "OnEditProResponseFailed");
        toggleProgress(false);
        updateLoader.setVisibility(View.VISIBLE);
        mEditProResponsePojo = ProfileManager.getInstance().getEditprofileObject();
        if (mEditProResponsePojo.getReason() != null) {
            Toast.makeText(UpdateProfileActivity.this, mEditProResponsePojo.getReason(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(UpdateProfileActivity.this, "please try later!!", Toast.LENGTH_LONG).show();
        }
        
    }

    @Override
    public void onEditProSessionOutResponseReceived() {
        Log.i(TAG, "onEditProSessionOutResponseReceived");
        toggleProgress(false);
        Utility.LoginRedirect(this);
    }

    @Override
    public void onEditProfileErrorresponse() {
        Log.i(TAG, "onEditProfileErrorresponse");
        toggleProgress(false);
        if (Utility.isInternet(UpdateProfileActivity.this)) {
            Utility.showMessage(UpdateProfileActivity.this, "please try later");
        } else {
            Utility.showMessage(UpdateProfileActivity.this, "No Internet Access");
        }
        finish();
    }

    /**
     * Encodes a bitmap as PNG, which is lossless, so the quality value 100 has no effect. The
     * bytes are then turned into Base64 with the DEFAULT flag, which breaks the output into lines
     * with newline characters.
     */
    private String bitmapToBase64(Bitmap profile_photo) {
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        profile_photo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);

    }
    /**
     * The camera's shot: its "data" extra, or up to API 17, which returns no extras, the file it
     * wrote to fileUri.
     */
    private Bitmap cameraShot(Intent data) {
        // Uses the camera's "data" extra whenever the result carries extras; otherwise decodes the
        // file the camera wrote to fileUri.
        if (data != null && data.getExtras() != null) {
            return (Bitmap) data.getExtras().get("data");
        }
        return BitmapFactory.decodeFile(fileUri.getPath());
    }

    /**
     * To handle when an image is picked from the gallery or taken with the camera
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Routes each result by request code. Gallery results need a non-null Intent for its data
        // Uri, while camera results may arrive without one on the file-output path. Any exception
        // in the branches becomes the "Could not read the image" toast.
        super.onActivityResult(requestCode, resultCode, data);

        try
        {

            if (requestCode == RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK && null != data)
            {
                Uri imgUri = data.getData();
                // If getBitmap throws IOException, bitmap stays null, the compress call in
                // bitmapToBase64 then throws, and the outer catch shows the error toast.
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Profile_imageview.setVisibility(View.VISIBLE);
                Profile_imageview.setImageBitmap(bitmap);
                profileimage = bitmapToBase64(bitmap);
                Log.i(TAG, " " + profileimage);
            }
            else if(requestCode==RESULT_pan && resultCode==Activity.RESULT_OK )
            {
                Log.i(TAG, "cheque_leaf_button");

                Pan_imageview.setVisibility(View.VISIBLE);
                // Reads the extra or decodes the file, depending on which camera path onClick
                // took.
                bp = cameraShot(data);
                Pan_imageview.setImageBitmap(bp);
                panImage = bitmapToBase64(bp);
                Log.i(TAG, " " + panImage);
            }
            else if(requestCode==RESULT_cheque && resultCode==Activity.RESULT_OK )
            {
                Cheque_imageview.setVisibility(View.VISIBLE);
                Bitmap phot = cameraShot(data);
                Cheque_imageview.setImageBitmap(phot);
                chequeImage = bitmapToBase64(phot);
                Log.i(TAG, " " + chequeImage);
            }
            else if (requestCode == RESULT_PROOF_IMG && resultCode == Activity.RESULT_OK && null != data)
            {
                // Mirrors the profile-photo branch, but fills proof_photo_image and proofimage.
                Uri imgUri = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                proof_photo_image.setVisibility(View.VISIBLE);
                proof_photo_image.setImageBitmap(bitmap);
                proofimage = bitmapToBase64(bitmap);
                Log.i(TAG, " " + proofimage);
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                // Reached for a cancel from any of the four request codes, including the camera
                // ones.
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }

        }
        catch (Exception e)
        {
            // Also catches failures in decoding or encoding, so a bad image never crashes the
            // screen but simply leaves the earlier image string in place.
            Toast.makeText(this, "Could not read the image", Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Uses the same right-slide animation as the toolbar back button, the reverse of the
     * left-slide played in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
    /**
     * Writes the picked date into the date field as zero-padded dd/MM/yyyy, exactly 10 characters,
     * which is what the length check in onClick and the substrings in updateprofile rely on.
     */
    class onDateSetListner implements DatePickerDialog.OnDateSetListener{
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // monthOfYear is zero-based, so one is added; the test against 9 therefore pads months
            // January to September.
            String sday=String.valueOf(dayOfMonth);
            String smonth=String.valueOf(monthOfYear+1);
            if(monthOfYear<9){
                smonth="0"+smonth;
            }
            if(dayOfMonth<10){
                sday="0"+sday;
            }

            // For example, day 5, monthOfYear 2 and year 1990 give 05/03/1990.
            String selectedDate=sday+"/"+smonth+"/"+year;
            dob.setText(selectedDate);
        }
    }

}
