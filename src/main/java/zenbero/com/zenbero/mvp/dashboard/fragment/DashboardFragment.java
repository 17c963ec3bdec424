/*
 * Lists companies page by page in a RecyclerView and filters them with the activity's search bar,
 * which this fragment shows and wires up. Every request goes through getPaginationData. It marks a
 * load as in flight and hands page and searchKey to CompaniesPresenterImpl, which answers through
 * the three CompaniesView callbacks. Scrolling to the end asks for the next page. The search
 * button, or an emptied box, restarts at page one and replaces the list. The fields page,
 * mIsLoading, isEndReached, isSearchClicked and searchKey are the state these paths share.
 */
package zenbero.com.zenbero.mvp.dashboard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.adapter.CompaniesAdapter;
import zenbero.com.zenbero.mvp.dashboard.model.CompaniesModel;
import zenbero.com.zenbero.mvp.dashboard.presenter.CompaniesContractor;
import zenbero.com.zenbero.mvp.dashboard.presenter.CompaniesPresenterImpl;
import zenbero.com.zenbero.mvp.medicine_list.MedicineListActivity;

/**
 * Home screen: the companies, paged and searched with the activity's search bar; a tap opens the
 * company's medicines.
 */
public class DashboardFragment extends Fragment implements CompaniesContractor.CompaniesView {

    @BindView(R.id.recyclerViewCompanies)
    RecyclerView recyclerViewCompanies;

    /**
     * The search box belongs to the activity's layout, not this fragment's, so it is looked up
     * from the activity instead of being bound.
     */
    EditText edtTextSearch;
    ArrayList<CompaniesModel.Datum> arrayListCompanies;
    CompaniesAdapter companiesAdapter;
    CompaniesPresenterImpl companiesPresenterImpl;
    LinearLayoutManager linearLayoutManager;
    /**
     * Number of the last page asked for. It starts at 0, and getPaginationData raises it to 1
     * before the first request.
     */
    int page = 0;
    /**
     * mIsLoading blocks scroll-triggered loads while one is in flight. isEndReached stops them
     * after a short page. isSearchClicked makes the next reply replace the list instead of
     * extending it.
     */
    boolean mIsLoading, isEndReached, isSearchClicked = false;
    String searchKey = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.relLaySearch).setVisibility(View.VISIBLE);
        edtTextSearch = getActivity().findViewById(R.id.edtTextSearch);
        edtTextSearch.addTextChangedListener(searchWatcher);
        getActivity().findViewById(R.id.imgViewSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSearch();
            }
        });
        // The list, presenter and adapter must exist before the first request, because the reply
        // writes into the adapter.
        arrayListCompanies = new ArrayList<>();
        companiesPresenterImpl = new CompaniesPresenterImpl(getActivity(), this);
        manageRecyclerView();
        page = 0;
        // The first page is asked for with isSearchClicked still false, so it is appended to the
        // empty list.
        getPaginationData(false);
        Progress.start(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search bar belongs to the activity and outlives this view.
        edtTextSearch.removeTextChangedListener(searchWatcher);
    }

    public void onClickSearch() {
        Utils.hideKeyboardIfOpen(getActivity());
        // Trimmed, so a query of only spaces is sent as an empty key and lists all companies.
        searchKey = edtTextSearch.getText().toString().trim();
        loadFirstPage();
    }

    /**
     * A new search, or an emptied one, replaces the list with its first page.
     */
    private void loadFirstPage() {
        Progress.start(getActivity());
        // Makes the next reply that carries data clear the list before adding its page.
        isSearchClicked = true;
        // Set to 0 so that the increment in getPaginationData asks for page 1.
        page = 0;
        getPaginationData(false);
    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the box shows every company again; other text waits for the search button.
            if (s.toString().trim().length() <= 0) {
                searchKey = "";
                loadFirstPage();
            }
        }
    };

    @Override
    public void onGetAllCompaniesSuccess(CompaniesModel companiesModel) {
        // Each reply path stops the dialog started in onActivityCreated or loadFirstPage.
        Progress.stop();
        ArrayList<CompaniesModel.Datum> companies = companiesModel.getData();
        if (companies != null) {
            // A page of fewer than ten companies is the last one.
            isEndReached = companies.size() <= 9;
            // isSearchClicked is cleared only when a page with data arrives. If a reply has no
            // data, the next reply still replaces the list.
            companiesAdapter.updateData(companies, isSearchClicked);
            isSearchClicked = false;
        }
        // mIsLoading stays true for one more second, so the scroll listener asks for nothing
        // during that time after a reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIsLoading = false;
            }
        }, 1000);
    }

    /**
     * A failed page clears mIsLoading and steps page back, so the next scroll asks for it again.
     */
    @Override
    public void onGetAllCompaniesUnSuccess(String message) {
        Progress.stop();
        mIsLoading = false;
        page--;
        AlertDialogHelper.showMessage(getActivity(), message);
    }

    @Override
    public void onGetAllCompaniesInternetError() {
        // mIsLoading stays set and page is unchanged, so scrolling asks for nothing until Retry
        // requests the same page again.
        Progress.stop();
        AlertDialogHelper.alertInternetError(getActivity(), onRetryCompanies);
    }

    OnClickInterface onRetryCompanies = new OnClickInterface() {
        @Override
        public void onClick() {
            getPaginationData(true);
        }
    };

    public void onClickCompany(CompaniesModel.Datum company) {
        Intent intent = new Intent(getActivity(), MedicineListActivity.class);
        // The id is sent as an int extra, so the receiving screen must read vendor_id as an int.
        intent.putExtra("vendor_id", company.getId().intValue());
        intent.putExtra("vendor_name", company.getName());
        intent.putExtra("vendor_image", company.getImage());
        startActivity(intent);
    }

    private void manageRecyclerView() {
        companiesAdapter = new CompaniesAdapter(getActivity(), arrayListCompanies, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCompanies.setLayoutManager(linearLayoutManager);
        recyclerViewCompanies.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCompanies.setAdapter(companiesAdapter);
        recyclerViewCompanies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows, 4 of them visible and the first visible at position 6, 4
                // + 6 >= 10, so the next page is asked for.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                // Gives -1 when no row is laid out, which the check below rejects. A list of fewer
                // than four rows never triggers a load.
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                // The next page is asked for once the last company is on screen.
                if (!mIsLoading && !isEndReached && (visibleItemCount + pastVisiblesItems) >= totalItemCount
                        && pastVisiblesItems >= 0 && totalItemCount >= 4) {
                    getPaginationData(false);
                }
            }
        });
    }

    /**
     * A retry asks for the same page again; otherwise the next page is asked for.
     */
    private void getPaginationData(boolean isRetry) {
        // Set before the request, so a scroll while it runs cannot ask for another page.
        mIsLoading = true;
        if (!isRetry) {
            // Example: after page 2 has loaded, the next call asks for page 3. If that fails, page
            // steps back to 2, so the following call asks for 3 again.
            page++;
        }
        companiesPresenterImpl.callGetAllCompaniesApi(page, searchKey);
    }
}
