/*
 * Lists one vendor's medicines page by page through MedicineListPresenterImpl and gathers the
 * user's selection for the cart. The vendor comes from the launching intent. getPaginationData
 * advances page and asks the presenter for it with the current searchKey, and the view callbacks
 * hand each reply to MedicineListAdapter or to error handling. Scrolling, the search button and
 * clearing the search box all pass through getPaginationData, guarded by the shared flags
 * mIsLoading and isEndReached. Selected medicines and their summed quantities arrive through
 * setTotalQtyInBottom and are forwarded to CartActivity with the vendor details.
 */
package zenbero.com.zenbero.mvp.medicine_list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.cart.CartActivity;
import zenbero.com.zenbero.mvp.medicine_list.adapter.MedicineListAdapter;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;
import zenbero.com.zenbero.mvp.medicine_list.presenter.MedicineListContractor;
import zenbero.com.zenbero.mvp.medicine_list.presenter.MedicineListPresenterImpl;

public class MedicineListActivity extends AppCompatActivity implements MedicineListContractor.MedicineListView {

    @BindView(R.id.txtViewCompanyName)
    TextView txtViewCompanyName;
    @BindView(R.id.imgViewCompanyLogo)
    ImageView imgViewCompanyLogo;
    @BindView(R.id.txtViewTotalNoOfItems)
    TextView txtViewTotalNoOfItems;
    @BindView(R.id.txtViewTotalNoOfItemsTitle)
    TextView txtViewTotalNoOfItemsTitle;
    @BindView(R.id.btnViewCart)
    Button btnViewCart;
    @BindView(R.id.recyclerViewMedicineList)
    RecyclerView recyclerViewMedicineList;
    @BindView(R.id.linLayTotalItems)
    LinearLayout linLayTotalItems;
    @BindView(R.id.linLayCompanyInfo)
    LinearLayout linLayCompanyInfo;
    @BindView(R.id.relLayBottom)
    RelativeLayout relLayBottom;
    @BindView(R.id.edtTextSearch)
    EditText edtTextSearch;
    @BindView(R.id.imgViewMenu)
    ImageView imgViewMenu;

    LinearLayoutManager linearLayoutManager;

    /**
     * Last page number requested; getPaginationData increments before each call, so from 0 the
     * first request is page 1.
     */
    int page = 0;
    /**
     * Marks that the next reply answers a new search or a cleared box; it is passed to the
     * adapter's updateData, then reset.
     */
    boolean isSearchClicked = false;
    /**
     * Set while a request is in flight and for one second after a success; the scroll listener
     * starts nothing while it is true.
     */
    boolean mIsLoading;
    /**
     * Set when a successful page held fewer than 10 items; stops scroll-driven loading.
     */
    boolean isEndReached;
    String searchKey = "";

    MedicineListPresenterImpl medicineListPresenterImpl;
    MedicineListAdapter medicineAdapter;

    /**
     * True until the first successful page; only then does an error show the blocking dialog. A
     * later page's error lets the next scroll ask for that page again.
     */
    boolean isSuccess = true;

    ArrayList<MedicineListModel.Datum> arrayListMedicineList;
    /**
     * Current selection with quantities, replaced by setTotalQtyInBottom and sent to the cart.
     */
    ArrayList<MedicineListModel.Datum> arrayListMedicineListForSelectedItem;
    ArrayList<MedicineListModel.Datum> arrayListForSelectedMedicine;

    String vendorName;
    String vendorImage;
    /**
     * Read from the vendor_id extra and sent with every list request and to the cart.
     */
    int vendorId;



    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

            // Load the next page once the last item becomes visible
            if (!mIsLoading && !isEndReached) {
                // findFirstVisibleItemPosition gives -1 when nothing is laid out, hence the >= 0
                // check, and lists under 4 items never trigger a load. Example: 10 items, first
                // visible 6, 4 visible: 6 + 4 = 10 >= 10, so the next page is requested.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0 && totalItemCount >= 4) {
                    getPaginationData(false);
                }
            }

        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_medicine_list);

        ButterKnife.bind(this);
        setEditTextSearchingWatcher();

        // The company header stays hidden until onMedicineListSuccess shows it; the menu icon
        // stays hidden.
        imgViewMenu.setVisibility(View.GONE);
        linLayCompanyInfo.setVisibility(View.GONE);

        medicineListPresenterImpl = new MedicineListPresenterImpl(this, this);
        arrayListMedicineList = new ArrayList<>();
        arrayListMedicineListForSelectedItem = new ArrayList<>();
        arrayListForSelectedMedicine = new ArrayList<>();

        manageRecyclerView();
        // The adapter is built over the list created just above, and getIntentData sends the first
        // request, so it must run last.
        getIntentData();
    }

    @OnClick(R.id.btnViewCart)
    public void onClickViewCart() {
        Utils.hideKeyboardIfOpen(MedicineListActivity.this);
        createMedicineListForShowingInACart();
    }

    @OnClick(R.id.imgViewBack)
    public void onClickBack() {
        Utils.hideKeyboardIfOpen(MedicineListActivity.this);
        finish();
    }

    @OnClick(R.id.imgViewSearch)
    public void onClickSearch() {
        Progress.start(MedicineListActivity.this);
        Utils.hideKeyboardIfOpen(MedicineListActivity.this);
        searchKey = edtTextSearch.getText().toString().trim();
        // Resetting isSuccess makes a failure of this new query take the blocking-dialog path
        // again.
        isSearchClicked = true;
        isSuccess = true;
        if (searchKey.length() > 0) {
            // Both branches restart at page 0 so getPaginationData asks for page 1; an empty box
            // sends an empty key.
            page = 0;
            getPaginationData(false);
        } else {
            page = 0;
            searchKey = "";
            getPaginationData(false);
        }
    }

    @Override
    public void onMedicineListSuccess(MedicineListModel medicineListModel) {
        Progress.stop();
        // From here on a failed page rolls page back instead of closing the screen, until a new
        // search sets the flag again.
        isSuccess = false;
        linLayCompanyInfo.setVisibility(View.VISIBLE);
        recyclerViewMedicineList.setVisibility(View.VISIBLE);
        relLayBottom.setVisibility(View.VISIBLE);
        // A reply with no data counts as an empty page, so the field is never null.
        arrayListMedicineList = medicineListModel.getData() != null ? medicineListModel.getData() : new ArrayList<MedicineListModel.Datum>();
        if (arrayListMedicineList != null) {
            // Ten or more items count as a full page and keep paging on; 9 or fewer mark the end.
            if (arrayListMedicineList.size() > 9) {
                isEndReached = false;
            } else {
                isEndReached = true;
            }
            medicineAdapter.updateData(arrayListMedicineList, isSearchClicked);
            isSearchClicked = false;
        }
        // The scroll listener stays blocked for one more second after a success.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLoading = false;
            }
        }, 1000);
    }

    @Override
    public void onMedicineListUnSuccess(String message) {
        Progress.stop();
        // No page has succeeded since launch or the last search: the list is emptied behind a
        // fresh adapter, hidden, and a non-cancelable dialog appears whose OK finishes the
        // activity.
        if (isSuccess) {
            mIsLoading = false;
            isEndReached = false;
            arrayListMedicineList.clear();
            recyclerViewMedicineList.setAdapter(null);

            medicineAdapter = new MedicineListAdapter(this, arrayListMedicineList);
            recyclerViewMedicineList.setAdapter(medicineAdapter);

            recyclerViewMedicineList.setVisibility(View.GONE);
            relLayBottom.setVisibility(View.GONE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            mIsLoading = false;
            // Undoes the increment from getPaginationData so the next scroll asks for the same
            // page: a failed page 3 leaves page at 2, and the next load requests 3 again.
            page--;
        }

    }

    @Override
    public void onMedicineListInternetError() {
        Progress.stop();
        AlertDialogHelper.alertInternetError(this, onRetryMedicineList);
    }

    /**
     * Retry action for the connection dialog; passing true re-requests the current page without
     * advancing it.
     */
    OnClickInterface onRetryMedicineList = new OnClickInterface() {
        @Override
        public void onClick() {
            getPaginationData(true);
        }
    };

    private void setEditTextSearchingWatcher() {
        edtTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = s.toString().trim();
                // Clearing the box reloads page 1 with no search key in place of the results;
                // non-empty text waits for the search button.
                if (searchKey.length() <= 0) {
                    Progress.start(MedicineListActivity.this);
                    isSearchClicked = true;
                    page = 0;
                    searchKey = "";
                    getPaginationData(false);
                }
            }
        });
    }

    /**
     * Opens the cart only when at least one medicine is selected. It sends the selection as a
     * Serializable list under medicine_list, the vendor extras, and the bottom bar's total as a
     * string.
     */
    private void createMedicineListForShowingInACart() {
        arrayListForSelectedMedicine = new ArrayList<>();
        if (arrayListMedicineListForSelectedItem.size() > 0) {

            String totalQty = txtViewTotalNoOfItems.getText().toString().trim();
            Intent intent = new Intent(MedicineListActivity.this, CartActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("medicine_list", arrayListMedicineListForSelectedItem);
            intent.putExtras(args);
            intent.putExtra("vendor_id", vendorId);
            intent.putExtra("vendor_name", vendorName);
            intent.putExtra("vendor_image", vendorImage);
            intent.putExtra("total_qty", totalQty);
            startActivity(intent);
        } else {
            Toast.makeText(MedicineListActivity.this, "Please select at least one iten.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Narrows the adapter to medicines whose title contains text, ignoring case; untitled items
     * never match. With no match, or with empty text, the adapter keeps its rows and is only
     * refreshed. Example: "syr" matches "Cough Syrup".
     */
    public void filter(String text) {
        ArrayList<MedicineListModel.Datum> filteredList = new ArrayList<>();

        for (MedicineListModel.Datum item : arrayListMedicineList) {
            if (!Utils.isEmptyOrNull(item.getMedicineTitle()) && !Utils.isEmptyOrNull(text)) {
                if (item.getMedicineTitle().toLowerCase().contains(text.toLowerCase()))
                    filteredList.add(item);
            }
        }
        if (filteredList.size() > 0) {
            medicineAdapter.updateList(filteredList);
        } else {
            medicineAdapter.notifyDataSetChanged();
        }
    }

    private void getAllMedicineListApi() {
        medicineListPresenterImpl.callMedicineListApi(vendorId, page, searchKey);
    }

    /**
     * Without a vendor_id extra the user gets a toast and the screen closes before any request is
     * sent.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("vendor_id")) {
            vendorId = intent.getIntExtra("vendor_id", 0);
            vendorName = intent.getStringExtra("vendor_name");
            vendorImage = intent.getStringExtra("vendor_image");
            setData();
            getPaginationData(false);
            Progress.start(MedicineListActivity.this);
        } else {
            Toast.makeText(this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Name and logo are set only when present; otherwise the layout's defaults stay.
     */
    private void setData() {
        if (!Utils.isEmptyOrNull(vendorName)) {
            txtViewCompanyName.setText(vendorName);
        }

        if (!Utils.isEmptyOrNull(vendorImage)) {
            Picasso.with(MedicineListActivity.this)
                    .load(vendorImage)
                    .into(imgViewCompanyLogo);
        }
    }

    /**
     * Keeps the given selection for the cart and sums its QTY strings; empty quantities are
     * skipped and a non-numeric one throws NumberFormatException. Example: "2", null, "3" give 5.
     * A total of 0 hides the bottom count.
     */
    public void setTotalQtyInBottom(ArrayList<MedicineListModel.Datum> selectedMedicines) {
        arrayListMedicineListForSelectedItem = selectedMedicines;
        int totalCount = 0;
        for (int i = 0; i < arrayListMedicineListForSelectedItem.size(); i++) {
            String qty = arrayListMedicineListForSelectedItem.get(i).getQTY();
            if (!Utils.isEmptyOrNull(qty)) {
                int intQty = Integer.parseInt(qty);
                totalCount = totalCount + intQty;
            }
        }
        if (totalCount != 0) {
            linLayTotalItems.setVisibility(View.VISIBLE);
            txtViewTotalNoOfItems.setText(String.valueOf(totalCount));
        } else linLayTotalItems.setVisibility(View.GONE);
    }

    /**
     * The adapter starts over arrayListMedicineList, and the scroll listener added here drives
     * paging.
     */
    private void manageRecyclerView() {
        medicineAdapter = new MedicineListAdapter(this, arrayListMedicineList);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewMedicineList.setLayoutManager(linearLayoutManager);
        recyclerViewMedicineList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMedicineList.setAdapter(medicineAdapter);
        recyclerViewMedicineList.addOnScrollListener(mRecyclerViewOnScrollListener);
        recyclerViewMedicineList.setNestedScrollingEnabled(false);
    }

    /**
     * mIsLoading is set before asking so the scroll listener cannot send a second request. A retry
     * reuses page, mapping -1 to 0; otherwise page advances first.
     */
    private void getPaginationData(boolean isRetry) {
        mIsLoading = true;
        if (isRetry) {
            if (this.page == -1) {
                this.page = 0;
            }
            getAllMedicineListApi();
        } else {
            this.page++;
            getAllMedicineListApi();
        }
    }
}
