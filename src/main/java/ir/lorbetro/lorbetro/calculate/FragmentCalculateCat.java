/*
 * Shows a menu of two buttons that each open a calculator screen. Each click builds a new
 * fragment, FragmentSubCat or FragmentMaliat. It swaps that fragment into the activity's
 * rel_main_parentAllView container and adds the transaction to the back stack, so Back returns to
 * this menu.
 */
package ir.lorbetro.lorbetro.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.lorbetro.lorbetro.R;

public class FragmentCalculateCat extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_calculate_cat, container, false);
        final AppCompatButton btjarayem = view.findViewById(R.id.bt_jarayem);
        btjarayem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the host context to be an AppCompatActivity; with any other host
                // it throws ClassCastException at click time.
                FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentSubCat fragmentSubCat = new FragmentSubCat();
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentSubCat);
                // With a null back stack name, Back pops this entry and restores the menu instead
                // of leaving the activity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        AppCompatButton btmaliat = view.findViewById(R.id.bt_maliat);
        btmaliat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                FragmentMaliat fragmentMaliat = new FragmentMaliat();
                fragmentTransaction.replace(R.id.rel_main_parentAllView, fragmentMaliat);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        return view;
    }
}
