package com.xyz.shareauto.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.TextureMapView;
import com.xyz.shareauto.R;
import com.xyz.shareauto.base.BaseFragment;

/**
 * A page holding only the map; the fragment's lifecycle is forwarded to the map view.
 */
public class HomeMapFragment extends BaseFragment {

    @BindView(R.id.map_view)
    TextureMapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_map;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view needs onCreate with the saved state before getMap.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the bindings clear mMapView.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
