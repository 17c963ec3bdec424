package zenbero.com.zenbero.mvp.medicine_list.presenter;

import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

/**
 * Groups the view and presenter contracts for the medicine list screen.
 */
public class MedicineListContractor {

    public interface MedicineListView {

        /*
         * This below methods are for
         *  1.Callback Function of medicine list api on success/Unsuccess
         *  2.Internet Error
         * */
        void onMedicineListSuccess(MedicineListModel response);

        /**
         * Gets either the server's message or a generic server error string, so it may be null
         * when the server sends no message.
         */
        void onMedicineListUnSuccess(String msg);

        void onMedicineListInternetError();
    }

    /**
     * page and search go into the request body as "page" and "q" unchanged.
     */
    public interface MedicineListPresenter {

        //this below method is to call the medicine list api in presenter
        void callMedicineListApi(int vendorId, int page, String search);
    }
}
