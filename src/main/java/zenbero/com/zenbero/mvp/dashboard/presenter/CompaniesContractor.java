/*
 * Pairs a presenter that asks for one page of companies matching a search string with a view that
 * receives the result, a server message or an internet error.
 */
package zenbero.com.zenbero.mvp.dashboard.presenter;

import zenbero.com.zenbero.mvp.dashboard.model.CompaniesModel;

public interface CompaniesContractor {

    interface CompaniesPresenter {
        void callGetAllCompaniesApi(int page, String search);
    }

    interface CompaniesView {
        void onGetAllCompaniesSuccess(CompaniesModel companiesModel);
        void onGetAllCompaniesUnSuccess(String message);
        void onGetAllCompaniesInternetError();
    }
}
