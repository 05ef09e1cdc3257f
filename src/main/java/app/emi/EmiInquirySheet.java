/*
 * Shows a bottom-sheet form for an EMI enquiry and hands the filled Enquiry to the hosting
 * context. The drop-downs' click listeners write the picked district, thana, gender, occupation
 * and age range straight into this sheet's public fields. A district pick also starts the thana
 * load that fills thanas and thanaSpinner. On save, those fields and the text inputs are checked
 * in a fixed order, copied into an Enquiry and passed to listener, which onAttach takes from the
 * host before the view is built.
 */
package app.emi;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.AgeRange;
import app.model.District;
import app.model.Enquiry;
import app.model.ItemPair;
import app.model.NameValue;
import app.model.Thana;

public class EmiInquirySheet extends BottomSheetDialogFragment {

    /**
     * Districts offered in the first drop-down; on a sheet made with the no-argument constructor
     * this stays null until onCreateView restores it from the arguments.
     */
    public List<District> districts;
    public District district;
    public AppCompatAutoCompleteTextView districtSpinner;

    /**
     * Thanas of the picked district; the list object made in onCreateView is kept and refilled in
     * place by ThanaLoadCallback.
     */
    public List<Thana> thanas;
    public Thana thana;
    public AppCompatAutoCompleteTextView thanaSpinner, genderSpinner, occupationSpinner, ageRangeSpinner;
    public ThanaAdapter thanaAdapter;

    public List<NameValue> genders;
    public NameValue gender;

    public AgeRange ageRange;
    public List<ItemPair> occupations;
    public ItemPair occupation;
    public List<AgeRange> ageRanges;
    /**
     * Holds the expected purchase date as yyyy-MM-dd text; it is both shown to the user and read
     * back on save.
     */
    public TextView expectedDate;

    public interface SaveListener {
        void save(Enquiry enquiry);
    }

    /**
     * Set in onAttach from the host context; the save button calls it once per submit that passes
     * every check.
     */
    public SaveListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments are read only while the field is still null, so a list already set by the
        // constructor is used as it is.
        if (districts == null) districts = (List<District>) requireArguments().getSerializable("districts");
        View v = inflater.inflate(R.layout.layout_emi_inquiry_save, container, false);
        TextInputLayout etName = v.findViewById(R.id.etName);
        TextInputLayout etPhone = v.findViewById(R.id.etPhone);
        TextInputLayout etEmail = v.findViewById(R.id.etEmail);
        TextInputLayout etDetails = v.findViewById(R.id.etDetails);

        ImageView btnCalender = v.findViewById(R.id.btnCalender);
        btnCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is made on each click, so the dialog always opens on the
                // current date rather than on an earlier pick; the listener writes into this same
                // object.
                final Calendar c = Calendar.getInstance();
                DateSetListener dateSetListener = new DateSetListener(EmiInquirySheet.this, c);
                DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), dateSetListener, c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                // The bound is one second before now. Because c was read just before this line,
                // the minimum does not lie after the date the dialog opens on, so today stays
                // pickable while earlier days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        expectedDate = v.findViewById(R.id.txtExpectedTime);
        // Today's date in the same yyyy-MM-dd pattern the picker writes, so the field is already
        // filled before any pick.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String completeDate = sdf.format(new Date());
        Log.d("EMIInquirySaveAdapter", "setInitDate: " + completeDate);
        expectedDate.setText(completeDate);

        MaterialButton btnSave = v.findViewById(R.id.btnSubmit);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: district, thana, name, gender, occupation, age range,
                // phone, date. The first one that fails shows its toast and returns without
                // saving. Email and details are not checked and may be empty.
                if(district == null) {
                    Toast.makeText(requireContext(), "Select District", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(thana == null) {
                    Toast.makeText(requireContext(), "Select Thana", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is trimmed first, so input made only of spaces counts as empty.
                if(etName.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(requireContext(), "Enter Name", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(gender == null) {
                    Toast.makeText(requireContext(), "Select Gender", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(occupation == null) {
                    Toast.makeText(requireContext(), "Select Occupation", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(ageRange == null) {
                    Toast.makeText(requireContext(), "Select Age", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(etPhone.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(requireContext(), "Enter phone number", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(expectedDate.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(requireContext(), "Select expected date", Toast.LENGTH_SHORT).show();
                    return;
                }

                Enquiry enquiry = new Enquiry();
                // getDistId gives a string, which is parsed to an int here; a non-numeric id
                // throws NumberFormatException out of this click handler.
                enquiry.setDistrictId(Integer.parseInt(district.getDistId()));
                enquiry.setThanaId(thana.getId());
                enquiry.setName(etName.getEditText().getText().toString().trim());
                enquiry.setGender(gender.value);
                // occupation.first is the 1-based position string built below, so the third
                // occupation array entry is sent as 3; ageRange.id is numbered the same way.
                enquiry.setOccupation(Integer.parseInt(occupation.first));
                enquiry.setAgeRange(Integer.parseInt(ageRange.id));
                enquiry.setPhoneNumber(etPhone.getEditText().getText().toString().trim());
                enquiry.setEmail(etEmail.getEditText().getText().toString().trim());
                enquiry.setRemarks(etDetails.getEditText().getText().toString().trim());
                enquiry.setExpPurchaseDate(String.valueOf(expectedDate.getText()));
                listener.save(enquiry);
                dismiss();
            }
        });

        MaterialButton btnCancel = v.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Log.i("EMIInquirySaveAdapter", "buildModelSpinner: ");
        districtSpinner = v.findViewById(R.id.autoCompleteDistrictSpinner);
        districtSpinner.setOnItemClickListener(new DistrictClickListener(this));
        AreaSuggestAdapter areaSuggestAdapter = new AreaSuggestAdapter(requireContext(), districts);
        districtSpinner.setAdapter(areaSuggestAdapter);

        thanaSpinner = v.findViewById(R.id.autoCompleteThanaSpinner);
        // thanaSpinner gets no adapter here; ThanaLoadCallback sets one once a district's thanas
        // arrive, so this drop-down offers nothing until then.
        thanas = new ArrayList<>();
        thanaSpinner.setOnItemClickListener(new ThanaClickListener(this));

        genders = new ArrayList<>();
        String[] genderArr = getResources().getStringArray(R.array.gender);
        String[] genderCode = getResources().getStringArray(R.array.gender_code);
        // Position 0 is a placeholder with id 0 and code None, and the real genders follow with
        // ids from 1. Each genderArr[i] is paired with genderCode[i], so gender_code needs at
        // least as many entries as gender. For example, two names give ids 0, 1 and 2.
        genders.add(new NameValue(String.valueOf(0), "Select Gender", "None"));
        for(int i = 0; i < genderArr.length; i++)
            genders.add(new NameValue(String.valueOf(i + 1), genderArr[i], genderCode[i]));

        genderSpinner = v.findViewById(R.id.autoCompleteGenderSpinner);
        genderSpinner.setOnItemClickListener(new GenderClickListener(this));
        GenderAdapter adapter = new GenderAdapter(requireContext(), genders);
        genderSpinner.setAdapter(adapter);

        occupations = new ArrayList<>();
        String[] occupationArr = getResources().getStringArray(R.array.occupation);
        // Numbered like genders: placeholder id 0, then ids 1 to n in array order.
        occupations.add(new ItemPair(String.valueOf(0), "Select Occupation"));
        for(int i = 0; i < occupationArr.length; i++)
            occupations.add(new ItemPair(String.valueOf(i + 1), occupationArr[i]));

        occupationSpinner = v.findViewById(R.id.autoCompleteOccupationSpinner);
        occupationSpinner.setOnItemClickListener(new OccupationClickListener(this));
        OccupationAdapter occupationAdapter = new OccupationAdapter(requireContext(), occupations);
        occupationSpinner.setAdapter(occupationAdapter);

        ageRanges = new ArrayList<>();
        String[] ageRangeArr = getResources().getStringArray(R.array.age_range);
        ageRanges.add(new AgeRange(String.valueOf(0), "Select Age"));
        for(int i = 0; i < ageRangeArr.length; i++)
            ageRanges.add(new AgeRange(String.valueOf(i + 1), ageRangeArr[i]));

        ageRangeSpinner = v.findViewById(R.id.autoCompleteAgeRangeSpinner);
        ageRangeSpinner.setOnItemClickListener(new AgeRangeClickListener(this));
        AgeRangeAdapter ageRangeAdapter = new AgeRangeAdapter(requireContext(), ageRanges);
        ageRangeSpinner.setAdapter(ageRangeAdapter);

        return v;
   }

    /**
     * Copies districts, so later changes to the caller's list do not shift the positions used by
     * DistrictClickListener. The arguments keep them for a sheet that Android makes again.
     */
    public EmiInquirySheet(List<District> districts){
        this.districts = new ArrayList<>(districts);
        Bundle arguments = new Bundle();
        arguments.putSerializable("districts", new ArrayList<>(districts));
        setArguments(arguments);
    }

    /** Android makes the sheet again with this constructor and the saved arguments. */
    public EmiInquirySheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement SaveListener; otherwise the cast fails, and a
            // ClassCastException naming the context is thrown from the attach.
            listener = (SaveListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }
    }

}
