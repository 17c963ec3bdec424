/*
 * Shows one medicine passed in the launching intent under the key "medicine". Its image is loaded
 * with Picasso, and its title and a rupee-prefixed price go into views bound by ButterKnife. On
 * API 21 and above the status bar turns black. Tapping the back image closes the screen.
 */
package zenbero.com.zenbero.mvp.medicine_details;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

public class MedicineDetails extends AppCompatActivity {
    @BindView(R.id.imgMedicine)
    ImageView imgMedicine;
    @BindView(R.id.txtViewMedicineName)
    TextView txtViewMedicineName;
    @BindView(R.id.txtViewMedicinePrice)
    TextView txtViewMedicinePrice;

    MedicineListModel.Datum medicineDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_details);
        // Binding looks views up in the inflated layout, so it must follow setContentView and
        // precede every use of the bound fields.
        ButterKnife.bind(this);

        if(getIntent() != null){
            medicineDetails = (MedicineListModel.Datum)getIntent().getSerializableExtra("medicine");
            // The image is requested only for a non-empty URL; the placeholder shows while loading
            // and again if the load fails.
            if(!Utils.isEmptyOrNull(medicineDetails.getMedicineImage())){
                Picasso.with(MedicineDetails.this)
                        .load(medicineDetails.getMedicineImage())
                        .placeholder(R.mipmap.ic_medicine_image_placeholder)
                        .error(R.mipmap.ic_medicine_image_placeholder)
                        .into(imgMedicine);
            }
            if(!Utils.isEmptyOrNull(medicineDetails.getMedicineTitle())){
                txtViewMedicineName.setText(medicineDetails.getMedicineTitle());
            }
            txtViewMedicinePrice.setText(" \u20b9 "+medicineDetails.getMedicinePrice());
        }

        // API 23 adds the getColor overload that takes a theme; 21 and 22 use the older one, and
        // below 21 setStatusBarColor does not exist, so nothing is changed.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_black, getTheme()));
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_black));
        }
    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBack(View view){
        finish();
    }
}
