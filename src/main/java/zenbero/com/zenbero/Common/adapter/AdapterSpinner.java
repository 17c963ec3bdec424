package zenbero.com.zenbero.Common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Spinner rows from maps; each row shows the map's "name", and the item of a row is that name, so
 * getSelectedItem().toString() reads e.g. "5 days".
 */
public class AdapterSpinner extends BaseAdapter {
    Activity activity;
    int layout;
    ArrayList<HashMap<String, String>> data;

    public AdapterSpinner(Activity activity, int layout, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.layout = layout;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        // A map without a "name" key gives a null item.
        return data.get(position).get("name");
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused without checks, so the layout's root must be a TextView; any other
        // root fails this cast.
        TextView textView = (TextView) (convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false));
        textView.setText(getItem(position));
        return textView;
    }
}
