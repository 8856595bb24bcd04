package ir.lorbetro.lorbetro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import ir.lorbetro.lorbetro.retrofit.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the API stand-in on a free local port for each test and points the app's setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The toast the app shows when a request fails or the server refuses it. */
    protected static final String SERVER_ERROR = "خطا در ارتباط با سرور. دوباره تلاش کنید.";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        serve();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at a path the stand-in doesn't serve, so it answers each request with 404. */
    protected void refuse() {
        System.setProperty("lorbetro.api.url", server.url() + "none/");
    }

    protected void serve() {
        System.setProperty("lorbetro.api.url", server.url());
    }

    /** Waits until no request is on its way, then runs the callbacks that their replies posted. */
    protected static void settle() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** MainActivity for a stored user, as LoginActivity leaves it. */
    protected static MainActivity signedIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("home", Context.MODE_PRIVATE)
                .edit().putString("userId", userId).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static Fragment shown(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rel_main_parentAllView);
    }

    /** Taps a view of the current screen and lets the transaction or request it starts go on. */
    protected static void tap(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list once the server's reply has filled it. */
    protected static List<View> rows(AppCompatActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** What a list's first row shows once RecyclerView reuses its view for the item at position. */
    protected static String reused(AppCompatActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(holder, position);
        return text(holder.itemView);
    }

    /** Every text a view and its children show, for assertions on what a screen or row displays. */
    protected static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
