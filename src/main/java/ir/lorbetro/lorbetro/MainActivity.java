/*
 * Hosts the app's three main screens in one container and swaps a fresh fragment in whenever the
 * bottom navigation's selection changes. setUpViews stores the activity in the static context
 * field and sets the default tab, typeface and listener. onDestroy clears that field only if it
 * still points to this instance, so a reference held for a newer MainActivity is kept.
 */
package ir.lorbetro.lorbetro;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ss.bottomnavigation.BottomNavigation;
import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

import ir.lorbetro.lorbetro.fragment.FragmentCall;
import ir.lorbetro.lorbetro.fragment.FragmentHome;
import ir.lorbetro.lorbetro.fragment.FragmentProfile;

public class MainActivity extends AppCompatActivity {

    BottomNavigation bottomNavigation;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    /**
     * This field is public so code outside this class can reach it. It is set in setUpViews and
     * becomes null once the activity that set it is destroyed.
     */
    public static Context context;
    Typeface myTypeface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setUpViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (context == this) {
            context = null;
        }
    }

    public void setUpViews(){
        context = MainActivity.this;
        fragmentManager = getSupportFragmentManager();
        BottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setDefaultItem(2);
        // The typeface is loaded from the app's assets on each setUpViews call and is handed to
        // the navigation bar.
        myTypeface = Typeface.createFromAsset(getAssets(), "iransans.ttf");
        bottomNavigation.setTypeface(myTypeface);
        bottomNavigation.setOnSelectedItemChangeListener(new OnSelectedItemChangeListener() {
            @Override
            public void onSelectedItemChanged(int id) {
                // Each case builds a new fragment and replaces whatever is in
                // rel_main_parentAllView, so a tab's fragment state is not kept between
                // selections. The tab_search item shows FragmentProfile, and the tab_bests item
                // shows FragmentCall.
                switch (id){
                    case R.id.tab_home:
                        transaction = fragmentManager.beginTransaction();
                        FragmentHome fragmentHome = new FragmentHome();
                        transaction.replace(R.id.rel_main_parentAllView,fragmentHome);
                        break;
                    case R.id.tab_search:
                        transaction = fragmentManager.beginTransaction();
                        FragmentProfile fragmentProfile = new FragmentProfile();
                        transaction.replace(R.id.rel_main_parentAllView,fragmentProfile);
                        break;
                    case R.id.tab_bests:
                        transaction = fragmentManager.beginTransaction();
                        FragmentCall fragment = new FragmentCall();
                        transaction.replace(R.id.rel_main_parentAllView,fragment);
                        break;
                }
                // The transaction is committed without addToBackStack, so Back leaves the activity
                // instead of returning to the previously selected tab.
                transaction.commit();
            }
        });
    }

}
