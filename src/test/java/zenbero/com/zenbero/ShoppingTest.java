/*
 * Covers the buying path: the dashboard's company list, a company's medicine list with paging,
 * search and quantity controls, the cart with its due date dialog, and order history with its
 * detail view. Most tests use the backend JobTest starts, whose pages come ten rows at a time,
 * while one test swaps in a MockWebServer with two canned replies. Pages arrive asynchronously, so
 * tests wait on row counts with idleUntil. Quantities chosen in the list reach the cart through
 * the intent the list starts, and placed orders are read back from the backend to check what was
 * sent.
 */
package zenbero.com.zenbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.mvp.cart.CartActivity;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.medicine_details.MedicineDetails;
import zenbero.com.zenbero.mvp.medicine_list.MedicineListActivity;

public class ShoppingTest extends JobTest {

    private static MedicineListActivity openMedicines() throws InterruptedException {
        // Builds the medicine list as the company list starts it, with vendor 1's extras. Then it
        // waits for the first page of 10 rows, so callers can use rows at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicineListActivity.class)
                .putExtra("vendor_id", 1).putExtra("vendor_name", "Apex Pharma").putExtra("vendor_image", "");
        MedicineListActivity medicines = Robolectric.buildActivity(MedicineListActivity.class, intent).setup().get();
        RecyclerView list = medicines.findViewById(R.id.recyclerViewMedicineList);
        idleUntil(() -> rows(list) == 10);
        return medicines;
    }

    /** Chooses 2 x Paracetamol at 12.50 and 1 x Amoxicillin at 45.00, and opens the cart. */
    private static CartActivity fillCart(MedicineListActivity medicines) {
        RecyclerView list = medicines.findViewById(R.id.recyclerViewMedicineList);
        // Add to cart gives row 0 one unit and plus raises it to 2, then row 1 gets one unit. At
        // 12.50 and 45.00 the cart total is 2 × 12.50 + 45.00 = 70.00.
        click(row(list, 0).findViewById(R.id.txtViewAddToCart));
        click(row(list, 0).findViewById(R.id.imgViewPlus));
        click(row(list, 1).findViewById(R.id.txtViewAddToCart));
        click(medicines, R.id.btnViewCart);
        // The cart is built from the intent the list started, so it sees only what the list put
        // into that intent.
        Intent toCart = shadowOf(medicines).getNextStartedActivity();
        return Robolectric.buildActivity(CartActivity.class, toCart).setup().get();
    }

    /** The next page fails while the server is down, which the screen says; back up, a scroll asks again. */
    private void scrollToEndOnceWithTheServerDownThenAgain(Activity screen, RecyclerView list) throws Exception {
        // serverDown points the app at a closed port, so the request for the next page fails and
        // the screen shows the server error alert. After OK and serverUp, the list goes back to
        // the top and scrolls to the end again, so the same page is asked for once more.
        serverDown();
        scrollToEnd(list);
        awaitAlert(screen.getString(R.string.server_error));
        pressOk();
        serverUp();
        // Going back to the first row makes the following scrollToEnd a fresh move to the end of
        // the list.
        row(list, 0);
        scrollToEnd(list);
    }

    private static void chooseDueDateAndConfirm(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinnerDueDate);
        // The dialog offers four due dates, the last being 21 days. As the cart tests show,
        // position 0 gives a date 5 days from today and position 1 gives 7.
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("21 days", spinner.getAdapter().getItem(3).toString());
        spinner.setSelection(position);
        click(dialog.findViewById(R.id.txtViewConfirm));
    }

    private static String daysFromToday(int days) {
        // Adds the days to today's date in the default calendar and formats it as year, month and
        // day. For 7 it gives the date a week from today, the form the backend stores as due_date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Test
    public void companiesPageSearchAndOpenOne() throws Exception {
        loggedInUser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView companies = dashboard.findViewById(R.id.recyclerViewCompanies);
        // The first page holds 10 companies. After the retried second page the list holds 12, so
        // that page brought 2.
        idleUntil(() -> rows(companies) == 10);
        scrollToEndOnceWithTheServerDownThenAgain(dashboard, companies);
        idleUntil(() -> rows(companies) == 12);

        // The uppercase term still finds only "Bluecross Labs", so the match ignores case
        // somewhere between the screen and the backend.
        type(dashboard, R.id.edtTextSearch, "LAB");
        click(dashboard, R.id.imgViewSearch);
        idleUntil(() -> rows(companies) == 1);
        assertEquals("Bluecross Labs", text(row(companies, 0), R.id.txtViewCompanyName));
        // Clearing the text alone, without pressing search, brings back the first page of 10.
        type(dashboard, R.id.edtTextSearch, "");
        idleUntil(() -> rows(companies) == 10);

        click(row(companies, 0));
        Intent toMedicines = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MedicineListActivity.class.getName(), toMedicines.getComponent().getClassName());
        // Row 0 is vendor 1, Apex Pharma, the same extras that openMedicines passes by hand.
        assertEquals(1, toMedicines.getIntExtra("vendor_id", 0));
        assertEquals("Apex Pharma", toMedicines.getStringExtra("vendor_name"));
    }

    @Test
    public void medicinesPageSearchAndChooseQuantities() throws Exception {
        loggedInUser();
        MedicineListActivity medicines = openMedicines();
        RecyclerView list = medicines.findViewById(R.id.recyclerViewMedicineList);
        assertEquals("Apex Pharma", text(medicines, R.id.txtViewCompanyName));
        // With nothing chosen, View Cart only shows a toast and starts nothing.
        click(medicines, R.id.btnViewCart);
        assertEquals("Please select at least one iten.", ShadowToast.getTextOfLatestToast());
        // No alert is answered here. Instead the condition below scrolls up and back down on every
        // pass of idleUntil, until the retried page lifts the count to 12.
        serverDown();
        scrollToEnd(list);
        serverUp();
        // The page that failed is asked for again on a later scroll.
        idleUntil(() -> {
            row(list, 0);
            scrollToEnd(list);
            return rows(list) == 12;
        });

        // Searching "syrup" leaves exactly one row, and clearing the field restores the full first
        // page with Paracetamol on top.
        type(medicines, R.id.edtTextSearch, "syrup");
        click(medicines, R.id.imgViewSearch);
        idleUntil(() -> rows(list) == 1);
        assertEquals("Cough Syrup 100ml", text(row(list, 0), R.id.txtViewMedicineName));
        type(medicines, R.id.edtTextSearch, "");
        idleUntil(() -> rows(list) == 10);
        assertEquals("Paracetamol 500mg", text(row(list, 0), R.id.txtViewMedicineName));

        View first = row(list, 0);
        // List prices show a leading space, the rupee sign and two decimals.
        assertEquals(" ₹ 12.50", text(first, R.id.txtViewPrice));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txtViewPrice).getVisibility());
        click(first.findViewById(R.id.txtViewAddToCart));
        click(first.findViewById(R.id.imgViewPlus));
        assertEquals("2", text(first, R.id.txtViewQTY));
        click(row(list, 1).findViewById(R.id.txtViewAddToCart));
        // The bar counts units across rows, not rows: 2 + 1 = 3.
        assertEquals("3", text(medicines, R.id.txtViewTotalNoOfItems));
        // Two minus taps take row 0 from 2 units to 0, which brings Add to cart back. The bar then
        // shows only row 1's unit.
        click(first.findViewById(R.id.imgViewMinus));
        click(first.findViewById(R.id.imgViewMinus));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txtViewAddToCart).getVisibility());
        assertEquals("1", text(medicines, R.id.txtViewTotalNoOfItems));
        click(row(list, 1).findViewById(R.id.imgViewMinus));
        // Removing the last unit hides the whole totals bar rather than showing 0.
        assertEquals(View.GONE, medicines.findViewById(R.id.linLayTotalItems).getVisibility());
    }

    @Test
    public void quantitiesChangedAfterASearchReachTheBarAndTheCart() throws Exception {
        loggedInUser();
        MedicineListActivity medicines = openMedicines();
        RecyclerView list = medicines.findViewById(R.id.recyclerViewMedicineList);
        // Row 2 gets 3 units and row 3 gets 2, so the bar shows 3 + 2 = 5.
        click(row(list, 2).findViewById(R.id.txtViewAddToCart));
        click(row(list, 2).findViewById(R.id.imgViewPlus));
        click(row(list, 2).findViewById(R.id.imgViewPlus));
        click(row(list, 3).findViewById(R.id.txtViewAddToCart));
        click(row(list, 3).findViewById(R.id.imgViewPlus));
        assertEquals("5", text(medicines, R.id.txtViewTotalNoOfItems));

        type(medicines, R.id.edtTextSearch, "ibu");
        click(medicines, R.id.imgViewSearch);
        idleUntil(() -> rows(list) == 1);
        // The single "ibu" result shows 2, the quantity chosen before the search, so it is row 3's
        // medicine. Its plus tap brings the bar to 6.
        assertEquals("2", text(row(list, 0), R.id.txtViewQTY));
        click(row(list, 0).findViewById(R.id.imgViewPlus));
        assertEquals("6", text(medicines, R.id.txtViewTotalNoOfItems));
        type(medicines, R.id.edtTextSearch, "");
        idleUntil(() -> rows(list) == 10);
        // Three minus taps take row 2 from 3 units to 0, leaving only the searched medicine at 3
        // units.
        for (int i = 0; i < 3; i++) {
            click(row(list, 2).findViewById(R.id.imgViewMinus));
        }
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.txtViewAddToCart).getVisibility());
        assertEquals("3", text(medicines, R.id.txtViewTotalNoOfItems));

        click(medicines, R.id.btnViewCart);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(medicines).getNextStartedActivity()).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recyclerViewMedicineList);
        assertEquals(1, rows(lines));
        assertEquals("x3", text(row(lines, 0), R.id.txtViewTotalQty));
        // One cart line of 3 units costing 68.25 means 3 × 22.75. The quantity changed during the
        // search reached the cart along with its price.
        assertEquals(" ₹ 68.25", text(cart, R.id.txtViewTotalCost));
    }

    @Test
    public void rowsWithoutAnImageShowThePlaceholderAfterASearchAndInTheCart() throws Exception {
        loggedInUser();
        MedicineListActivity medicines = openMedicines();
        RecyclerView list = medicines.findViewById(R.id.recyclerViewMedicineList);
        // Row 0's image loads through Picasso, while the row found by "ibu" keeps the placeholder
        // after the search.
        idleUntil(() -> showsLoadedImage(row(list, 0).findViewById(R.id.imgViewMedicineLogo)));
        type(medicines, R.id.edtTextSearch, "ibu");
        click(medicines, R.id.imgViewSearch);
        idleUntil(() -> rows(list) == 1);
        assertFalse(showsLoadedImage(row(list, 0).findViewById(R.id.imgViewMedicineLogo)));

        type(medicines, R.id.edtTextSearch, "");
        idleUntil(() -> rows(list) == 10);
        // One unit of each of the first six medicines goes to the cart. There only the first line
        // loads an image and the other five keep the placeholder.
        for (int i = 0; i < 6; i++) {
            click(row(list, i).findViewById(R.id.txtViewAddToCart));
        }
        click(medicines, R.id.btnViewCart);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(medicines).getNextStartedActivity()).setup().get();
        RecyclerView lines = cart.findViewById(R.id.recyclerViewMedicineList);
        idleUntil(() -> showsLoadedImage(row(lines, 0).findViewById(R.id.imgViewMedicineLogo)));
        for (int i = 1; i < 6; i++) {
            assertFalse(showsLoadedImage(row(lines, i).findViewById(R.id.imgViewMedicineLogo)));
        }
    }

    @Test
    public void aFirstPageWithNoDataThenAFailedSearchShowsTheServersMessage() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer answers in enqueue order: first the medicine page, with status 1 and no
        // data, then the search, with status 0 and its message.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"message\":\"No medicines yet.\"}"));
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"message\":\"No medicine matches.\"}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The base URL is set directly rather than through serverUp, so the screen talks to this
        // server and not the per-test backend.
        System.setProperty("zenbero.base_url", server.url("/").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicineListActivity.class).putExtra("vendor_id", 1);
        MedicineListActivity medicines = Robolectric.buildActivity(MedicineListActivity.class, intent).setup().get();
        // The bottom bar turning visible marks the empty first page as handled, so the search is
        // not sent before that reply.
        idleUntil(() -> medicines.findViewById(R.id.relLayBottom).getVisibility() == View.VISIBLE);
        type(medicines, R.id.edtTextSearch, "xyz");
        click(medicines, R.id.imgViewSearch);
        awaitAlert("No medicine matches.");
        pressOk();
        // Pressing OK on the failed search alert closes the medicine list screen.
        assertTrue(medicines.isFinishing());
        server.shutdown();
    }

    @Test
    public void medicineDetailsOpenFromTheNameAndFromTheImage() throws Exception {
        loggedInUser();
        MedicineListActivity medicines = openMedicines();
        View first = row(medicines.findViewById(R.id.recyclerViewMedicineList), 0);
        click(first.findViewById(R.id.txtViewMedicineName));
        Intent fromName = shadowOf(medicines).getNextStartedActivity();
        MedicineDetails details = Robolectric.buildActivity(MedicineDetails.class, fromName).setup().get();
        assertEquals("Paracetamol 500mg", text(details, R.id.txtViewMedicineName));
        // Details print the price without padding to two decimals, so 12.50 shows as " ₹ 12.5".
        assertEquals(" ₹ 12.5", text(details, R.id.txtViewMedicinePrice));

        // The image of the same row opens details too. assertStarted reads the next queued intent
        // after the one taken above.
        click(first.findViewById(R.id.imgViewMedicineLogo));
        assertStarted(medicines, MedicineDetails.class);
    }

    @Test
    public void cartShowsTheTotalAndPlacesTheOrderWithTheChosenDueDate() throws Exception {
        int userId = loggedInUser().getId();
        CartActivity cart = fillCart(openMedicines());
        assertEquals(2, rows(cart.findViewById(R.id.recyclerViewMedicineList)));
        // Two lines, and the total is 2 × 12.50 + 45.00 = 70.00.
        assertEquals(" ₹ 70.00", text(cart, R.id.txtViewTotalCost));

        click(cart, R.id.btnPlaceOrder);
        // Position 1 is the option that gives a due date 7 days from today, as checked against the
        // stored order.
        chooseDueDateAndConfirm(1);
        // The cart finishes only after the order reply, so the toast, the next screen and the
        // stored order can be checked after this wait.
        idleUntil(cart::isFinishing);
        assertEquals("Your order has been successfully placed.", ShadowToast.getTextOfLatestToast());
        assertStarted(cart, DashboardActivity.class);
        JsonObject order = backend.orders().get(0);
        assertEquals(userId, order.get("user_id").getAsInt());
        assertEquals(daysFromToday(7), order.get("due_date").getAsString());
        assertEquals(70.0, order.get("grand_total").getAsDouble(), 0.001);
        // The total quantity is 2 + 1 = 3, sent as two detail lines, one for each medicine.
        assertEquals(3, order.get("total_quantity").getAsInt());
        assertEquals(2, order.getAsJsonArray("order_details").size());
    }

    @Test
    public void aGuestSeesNoPricesAndLogsInFromTheCartBeforeOrdering() throws Exception {
        // The user is registered but not logged in, and the guest flag makes the list hide prices.
        registerUser(MOBILE, PASSWORD);
        LoginManager.getInstance().saveIsGuestUser(true);
        MedicineListActivity medicines = openMedicines();
        // Guest prices are INVISIBLE rather than GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, row(medicines.findViewById(R.id.recyclerViewMedicineList), 0).findViewById(R.id.txtViewPrice).getVisibility());
        CartActivity cart = fillCart(medicines);

        click(cart, R.id.btnPlaceOrder);
        assertEquals("Please first login before placing order.", ShadowToast.getTextOfLatestToast());
        // The cart starts login for a result, and the test builds the login screen from that same
        // intent.
        Intent toLogin = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.edtTextUsername, MOBILE);
        type(login, R.id.edtTextPassword, PASSWORD);
        click(login, R.id.btnLogin);
        idleUntil(login::isFinishing);
        // The two activities were built separately, so the login's result code is passed to the
        // cart by hand.
        shadowOf(cart).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        // After the login both guest flags are cleared, which lets the second tap go on to the due
        // date dialog.
        assertFalse(LoginManager.getInstance().getWhenGuestUserGoToLogin());
        assertFalse(LoginManager.getInstance().getIsGuestUser());

        click(cart, R.id.btnPlaceOrder);
        chooseDueDateAndConfirm(0);
        idleUntil(cart::isFinishing);
        assertEquals(daysFromToday(5), backend.orders().get(0).get("due_date").getAsString());
    }

    @Test
    public void orderHistoryPagesWithStatesAndOpensAnOrder() throws Exception {
        int userId = loggedInUser().getId();
        // Eleven orders with quantities 1 to 11 at 12.50 each, so order i totals i × 12.50 and
        // order 10 totals 125.00.
        for (int i = 1; i <= 11; i++) {
            placeOrder(userId, 1, i, 12.5);
        }
        // Index 9 holds the tenth order placed, shown below with id "10", set to state 3, and
        // index 8 gets state 2. Order 8 keeps its first state.
        backend.orders().get(9).addProperty("order_enum_status", 3);
        backend.orders().get(8).addProperty("order_enum_status", 2);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(dashboard, R.id.txtViewOrderHistory);
        assertEquals(View.GONE, dashboard.findViewById(R.id.relLaySearch).getVisibility());
        RecyclerView orders = dashboard.findViewById(R.id.recyclerViewOrderHistor);
        idleUntil(() -> rows(orders) == 10);

        // The screen shows each page newest first.
        String[][] states = {{"10", "Delivered"}, {"9", "Processing"}, {"8", "Placed"}};
        // The colors run parallel to states, one per row, each expected as the title's text color.
        int[] colors = {R.color.color_order_delivered, R.color.color_order_processing, R.color.color_order_placed};
        for (int i = 0; i < 3; i++) {
            TextView state = row(orders, i).findViewById(R.id.txtViewOrderTitle);
            assertEquals(states[i][0], text(row(orders, i), R.id.txtViewOrderId));
            assertEquals(states[i][1], state.getText().toString());
            assertEquals(ContextCompat.getColor(dashboard, colors[i]), state.getCurrentTextColor());
        }

        // The second page brings the eleventh order. Collecting 11 distinct ids catches a retried
        // page that repeats rows.
        scrollToEndOnceWithTheServerDownThenAgain(dashboard, orders);
        idleUntil(() -> rows(orders) == 11);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            ids.add(text(row(orders, i), R.id.txtViewOrderId));
        }
        assertEquals(11, ids.size());

        // Opening row 0, order 10, replaces the list inside the dashboard with the order's detail
        // view.
        click(row(orders, 0).findViewById(R.id.linLayOrderHistoryItem));
        RecyclerView lines = dashboard.findViewById(R.id.recyclerViewMedicineList);
        idleUntil(() -> lines != null && lines.getAdapter() != null && rows(lines) == 1);
        assertEquals("10", text(dashboard, R.id.txtViewOrderId));
        // The order was placed moments earlier, so its date is today in English day, short month,
        // year form. The due date is the fixed date placeOrder sends, in the same form.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()), text(dashboard, R.id.txtViewOrderOn));
        // 10 units × 12.50 = 125.00, matching order 10's single line below.
        assertEquals(" ₹ 125.00", text(dashboard, R.id.txtViewTotalCost));
        assertEquals("05 Jan 2027", text(dashboard, R.id.txtViewDueDate));
        View line = row(lines, 0);
        assertEquals("Paracetamol 500mg", text(line, R.id.txtViewMedicineName));
        assertEquals("QTY : 10", text(line, R.id.txtViewQTY));
        assertEquals(" ₹ 12.50/Unit", text(line, R.id.txtViewMedicinePrice));
    }

    @Test
    public void backShowsTheFirstPageOfHomeAndOfOrderHistory() throws Exception {
        int userId = loggedInUser().getId();
        // Eleven orders give order history a second page, so the test can check that back shows
        // only the first.
        for (int i = 1; i <= 11; i++) {
            placeOrder(userId, 1, i, 12.5);
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleUntil(() -> rows(dashboard.findViewById(R.id.recyclerViewCompanies)) == 10);
        click(dashboard, R.id.txtViewOrderHistory);
        idleUntil(() -> rows(dashboard.findViewById(R.id.recyclerViewOrderHistor)) == 10);
        // Back from history rebuilds home, so the test waits until the companies list exists again
        // before reading its first page.
        dashboard.onBackPressed();
        idleUntil(() -> dashboard.findViewById(R.id.recyclerViewCompanies) != null
                && rows(dashboard.findViewById(R.id.recyclerViewCompanies)) == 10);
        assertEquals("Apex Pharma", text(row(dashboard.findViewById(R.id.recyclerViewCompanies), 0), R.id.txtViewCompanyName));

        click(dashboard, R.id.txtViewOrderHistory);
        idleUntil(() -> rows(dashboard.findViewById(R.id.recyclerViewOrderHistor)) == 10);
        click(row(dashboard.findViewById(R.id.recyclerViewOrderHistor), 0).findViewById(R.id.linLayOrderHistoryItem));
        RecyclerView lines = dashboard.findViewById(R.id.recyclerViewMedicineList);
        idleUntil(() -> lines.getAdapter() != null && rows(lines) == 1);
        // Back from the order's detail returns to history. It must show exactly 10 distinct orders
        // with the newest, "10", on top.
        dashboard.onBackPressed();
        idleUntil(() -> dashboard.findViewById(R.id.recyclerViewOrderHistor) != null
                && rows(dashboard.findViewById(R.id.recyclerViewOrderHistor)) == 10);
        RecyclerView orders = dashboard.findViewById(R.id.recyclerViewOrderHistor);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            ids.add(text(row(orders, i), R.id.txtViewOrderId));
        }
        assertEquals(10, ids.size());
        assertEquals("10", text(row(orders, 0), R.id.txtViewOrderId));
    }
}
