// Stand-in for Google Maps (play-services-maps), which isn't served for the support library:
// a map shown as text, with only the members this app calls.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows its map as the text of a TextView, redrawn on every change to the map. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(new Runnable() {
        @Override
        public void run() {
            showMap();
        }
    });
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    /** Inflated from a layout's fragment tag, so it needs a public no-arg constructor. */
    public SupportMapFragment() {
    }

    /** Hands over the map once this fragment's view exists: at once if it does already. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(map);
        } else {
            waiting.add(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(map.toString());
        return text;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied first, as a callback may ask for the map again.
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }

    private void showMap() {
        TextView text = (TextView) getView();
        if (text != null) {
            text.setText(map.toString());
        }
    }
}
