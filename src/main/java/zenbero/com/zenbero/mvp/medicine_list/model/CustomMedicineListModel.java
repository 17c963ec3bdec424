/*
 * Holds one selected medicine id and quantity as plain mutable ints, with getters and setters that
 * apply no checks.
 */
package zenbero.com.zenbero.mvp.medicine_list.model;

public class CustomMedicineListModel {
    /**
     * Both values start at 0 until a setter runs; zero or negative values are stored as given.
     */
    private int selectedMedicineId = 0;
    private int selectedMedicineQty = 0;

    public int getSelectedMedicineId() {
        return selectedMedicineId;
    }

    public void setSelectedMedicineId(int selectedMedicineId) {
        this.selectedMedicineId = selectedMedicineId;
    }

    public int getSelectedMedicineQty() {
        return selectedMedicineQty;
    }

    public void setSelectedMedicineQty(int selectedMedicineQty) {
        this.selectedMedicineQty = selectedMedicineQty;
    }
}
