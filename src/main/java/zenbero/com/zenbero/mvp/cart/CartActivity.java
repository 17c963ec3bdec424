/*
 * Shows one vendor's cart from intent extras, sums the item prices and sends the order to the
 * server through PlaceOrderPresenterImpl. onCreate leads to getIntentData, which fills the header
 * and total and sets up the list. Tapping place order sends guests to LoginActivity for result
 * 1001. Other users get a due-date dialog, whose Confirm computes the due date, builds the
 * medicine JSON array and calls the presenter. The presenter answers through the three
 * PlaceOrderView callbacks, and the retry listener rebuilds the array with the stored due date.
 */
package zenbero.com.zenbero.mvp.cart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import zenbero.com.zenbero.Common.adapter.AdapterSpinner;
import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.cart.adapter.CartMedicineListAdapter;
import zenbero.com.zenbero.mvp.cart.model.PlaceOrderModel;
import zenbero.com.zenbero.mvp.cart.presenter.PlaceOrderContractor;
import zenbero.com.zenbero.mvp.cart.presenter.PlaceOrderPresenterImpl;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class {@link CartActivity} is used to describe that this class is used to do cart operations.
 * <p>
 * In this screen we can place order.
 */
public class CartActivity extends AppCompatActivity implements PlaceOrderContractor.PlaceOrderView {

    @BindView(R.id.txtViewDashboardTitle)
    TextView txtViewDashboardTitle;
    @BindView(R.id.linLayCompanyInfo)
    LinearLayout linLayCompanyInfo;
    @BindView(R.id.imgViewCompanyLogo)
    ImageView imgViewCompanyLogo;
    @BindView(R.id.txtViewCompanyName)
    TextView txtViewCompanyName;
    @BindView(R.id.txtViewTotalCostTitle)
    TextView txtViewTotalCostTitle;
    @BindView(R.id.txtViewTotalCost)
    TextView txtViewTotalCost;
    @BindView(R.id.btnPlaceOrder)
    Button btnPlaceOrder;
    @BindView(R.id.recyclerViewMedicineList)
    RecyclerView recyclerViewMedicineList;
    @BindView(R.id.linLayTotalCost)
    LinearLayout linLayTotalCost;
    @BindView(R.id.relLayBottom)
    RelativeLayout relLayBottom;

    int vendorId;
    ArrayList<MedicineListModel.Datum> arrayListMedicineList;
    ArrayList<HashMap<String, String>> arrayListSpineerDate;
    ArrayList<String> arrayListDueDate;
    Spinner spinnerDueDate;
    /**
     * totalQTY arrives as text and is parsed only when the order is sent, so a non-numeric value
     * there throws NumberFormatException at that point.
     */
    String vendorName, vendorImage, totalQTY;
    /**
     * Holds "5" until getDateWithCalendar overwrites it with the spinner's current text.
     */
    String spinnerSelectedItem = "5";
    /**
     * Stays empty until Confirm is tapped; the retry path reuses whatever value the last Confirm
     * stored.
     */
    String dueDateAfterAdding = "";
    String grandTotal;
    /**
     * Running sum filled by calcuateTotalCost and sent as the order total; it is never reset, so
     * each call adds onto the previous sum.
     */
    Double totalPrice = 0.0;
    JSONArray jsonArrayMedicineList;
    PlaceOrderPresenterImpl placeOrderPresenterImpl;

    /**
     * Resends the order without reopening the dialog, so the due date from the earlier Confirm is
     * kept.
     */
    OnClickInterface onRetryPlaceOrder = new OnClickInterface() {
        @Override
        public void onClick() {
            createJsonArrayOfMedicineList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        arrayListMedicineList = new ArrayList<>();
        arrayListDueDate = new ArrayList<>();
        // The activity is passed both as the Context and as the view that receives the presenter's
        // callbacks.
        placeOrderPresenterImpl = new PlaceOrderPresenterImpl(CartActivity.this, this);
        getIntentData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 1001 is the request code used in onClickPlaceOrder. A successful login clears the
            // guest flag set there, and the user must tap place order again.
            case 1001:
                if (resultCode == RESULT_OK) {
                    LoginManager.getInstance().saveWhenGuestUserGoToLogin(false);
                }
                break;
        }

    }

    @Override
    public void onPlaceOrderSuccess(PlaceOrderModel placeOrderModel) {
        Toast.makeText(CartActivity.this, "Your order has been successfully placed.", Toast.LENGTH_LONG).show();
        Intent intentDashboard = new Intent(CartActivity.this, DashboardActivity.class);
        startActivity(intentDashboard);
        // Finishing removes the cart from the back stack, so Back from the dashboard does not
        // return to it.
        finish();
    }

    @Override
    public void onPlaceOrderUnSuccess(String message) {
        AlertDialogHelper.showMessage(CartActivity.this, message);
    }

    @Override
    public void onPlaceOrderInternetError() {
        AlertDialogHelper.alertInternetError(CartActivity.this, onRetryPlaceOrder);
    }

    @OnClick(R.id.imgViewBack)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btnPlaceOrder)
    public void onClickPlaceOrder() {
        // Guests cannot order; the flag saved before launching login marks that the login was
        // started from here.
        if (LoginManager.getInstance().getIsGuestUser()) {
            Toast.makeText(CartActivity.this, "Please first login before placing order.", Toast.LENGTH_LONG).show();
            LoginManager.getInstance().saveWhenGuestUserGoToLogin(true);
            Intent intentLogin = new Intent(CartActivity.this, LoginActivity.class);
            startActivityForResult(intentLogin, 1001);
        } else {
            openDialogForAppointmentDetail();
        }
    }

    /**
     * Get the data from intent.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Only vendor_id is required. The other extras may be missing, and medicine_list replaces
        // the empty list made in onCreate.
        if (intent != null && intent.hasExtra("vendor_id")) {
            vendorId = intent.getIntExtra("vendor_id", 0);
            vendorName = intent.getStringExtra("vendor_name");
            vendorImage = intent.getStringExtra("vendor_image");
            totalQTY = intent.getStringExtra("total_qty");
            arrayListMedicineList = (ArrayList<MedicineListModel.Datum>) intent.getSerializableExtra("medicine_list");
            setData();
            manageRecyclerView();
        } else {
            Toast.makeText(CartActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Set the data.
     */
    private void setData() {
        if (!Utils.isEmptyOrNull(vendorName)) {
            txtViewCompanyName.setText(vendorName);
        }
        if (!Utils.isEmptyOrNull(vendorImage)) {
            Picasso.with(CartActivity.this).load(vendorImage).into(imgViewCompanyLogo);
        }
        // The total is computed here, once per screen setup, so totalPrice is already set when the
        // order is sent.
        calcuateTotalCost();
        txtViewDashboardTitle.setText("Cart");
    }

    /**
     * This method used to manage recycler view to show list of medicines (details).
     */
    private void manageRecyclerView() {
        CartMedicineListAdapter cartMedicineListAdapter = new CartMedicineListAdapter(CartActivity.this, arrayListMedicineList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewMedicineList.setLayoutManager(mLayoutManager);
        recyclerViewMedicineList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMedicineList.setAdapter(cartMedicineListAdapter);
    }

    /**
     * Used to calculate total cost of medicines.
     */
    private void calcuateTotalCost() {
        // Example: items (qty "2", price 50.0) and (qty "1", price 25.5) give 100.0 + 25.5 =
        // 125.5, shown as " ₹ 125.50". Items with an empty or null quantity add nothing.
        for (MedicineListModel.Datum modelMedicineData : arrayListMedicineList) {
            Double medicinePrice = modelMedicineData.getMedicinePrice();
            String qty = modelMedicineData.getQTY();

            if (!Utils.isEmptyOrNull(qty) && !Utils.isEmptyOrNull(String.valueOf(medicinePrice))) {
                int quantity = Integer.parseInt(qty);
                Double singleItemPrice = quantity * medicinePrice;
                totalPrice = totalPrice + singleItemPrice;
            }
        }
        String price = " \u20B9 " + String.format("%.02f", totalPrice);
        txtViewTotalCost.setText(price);
    }

    /**
     * Used to open dialog of appointment details.
     */
    private void openDialogForAppointmentDetail() {
        final Dialog dialog = new Dialog(CartActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_for_due_date);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Color.alpha(Color.BLACK) is 255, and ColorDrawable(255) is 0x000000FF, whose alpha is 0,
        // so the window background is fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(Color.BLACK)));

        spinnerDueDate = dialog.findViewById(R.id.spinnerDueDate);
        // The spinner must be looked up first because bindSpinnerAdapter sets the adapter on this
        // field.
        bindSpinnerAdapter();
        TextView txtViewConfirm = dialog.findViewById(R.id.txtViewConfirm);
        txtViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date must be computed before the array is built, because
                // createJsonArrayOfMedicineList sends dueDateAfterAdding.
                getDateWithCalendar();
                createJsonArrayOfMedicineList();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Get date in "yyyy-MM-dd" form with calendar instance by adding the due date.
     */
    private void getDateWithCalendar() {
        // Expects text such as "15 days": removing " days" leaves "15", and today plus 15 days is
        // formatted. Any other text makes parseInt throw.
        spinnerSelectedItem = spinnerDueDate.getSelectedItem().toString().trim();
        String spinnerDays = spinnerSelectedItem.replace(" days", "");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, Integer.parseInt(spinnerDays));
        Date dueDate = c.getTime();

        // Formats with the default locale, for example "2024-03-09"-style year-month-day with zero
        // padding.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        dueDateAfterAdding = df.format(dueDate);
    }

    /**
     * Used to bind spinner adapter.
     */

    private void bindSpinnerAdapter() {
        bindDueDate();
        AdapterSpinner adapterSpinner = new AdapterSpinner(CartActivity.this, R.layout.layout_spinner_dropdown, arrayListSpineerDate);
        spinnerDueDate.setAdapter(adapterSpinner);
    }

    /**
     * Used to bind due dates.
     */
    private void bindDueDate() {
        // Both lists are rebuilt each time the dialog opens; the clear keeps the four options from
        // piling up across openings.
        arrayListSpineerDate = new ArrayList<>();
        arrayListDueDate.clear();
        arrayListDueDate.add("5 days");
        arrayListDueDate.add("7 days");
        arrayListDueDate.add("15 days");
        arrayListDueDate.add("21 days");

        for (int i = 0; i < arrayListDueDate.size(); i++) {
            HashMap<String, String> mapData = new HashMap<>();
            // The id is the option's position 0 to 3, and name is the text the spinner shows.
            mapData.put("id", String.valueOf(i));
            mapData.put("name", arrayListDueDate.get(i));
            arrayListSpineerDate.add(mapData);
        }
    }

    /**
     * Used to create the json object of medicine list detail.
     */
    private void createJsonArrayOfMedicineList() {
        // A new array on every call keeps retries from sending duplicate entries.
        jsonArrayMedicineList = new JSONArray();

        for (int j = 0; j < arrayListMedicineList.size(); j++) {
            JSONObject jsonObjectMedicine = new JSONObject();

            MedicineListModel.Datum modelMedicine = arrayListMedicineList.get(j);
            String qty = modelMedicine.getQTY();
            Double medicinePrice = modelMedicine.getMedicinePrice();
            // This is the price turned into text; together with qty it decides whether the item is
            // sent.
            String medicineIdKey = String.valueOf(modelMedicine.getMedicinePrice());

            if (!Utils.isEmptyOrNull(qty) && !Utils.isEmptyOrNull(medicineIdKey)) {
                int quantity = Integer.parseInt(qty);
                Double singleItemPrice = quantity * medicinePrice;
                // JSONObject.put throws only for NaN or infinite numbers. The error is printed,
                // and the possibly partial object is still added below.
                try {
                    jsonObjectMedicine.put("medicine_id", modelMedicine.getId());
                    jsonObjectMedicine.put("medicine_quantity", quantity);
                    jsonObjectMedicine.put("medicine_price", medicinePrice);

                    jsonObjectMedicine.put("total_price", singleItemPrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArrayMedicineList.put(jsonObjectMedicine);
            }
        }

        //Call api to save cart data on the server.
        placeOrderPresenterImpl.callPlaceOrderApi(vendorId, dueDateAfterAdding, jsonArrayMedicineList, totalPrice, Integer.parseInt(totalQTY));
    }

}
