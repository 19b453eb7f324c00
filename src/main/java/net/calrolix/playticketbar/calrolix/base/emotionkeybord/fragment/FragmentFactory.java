/*
 * Lazily created shared factory that builds a new emotion panel fragment on every call and passes
 * the emotion type through the fragment's arguments Bundle.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 表情面板 Fragment 的创建
 */
public class FragmentFactory {

    private static FragmentFactory factory;

    public static FragmentFactory getSingleFactoryInstance() {
        if (factory == null) {
            factory = new FragmentFactory();
        }
        return factory;
    }

    /**
     * @param emotionType 表情类型（1 经典表情）
     */
    public Fragment getFragment(int emotionType) {
        Bundle bundle = new Bundle();
        bundle.putInt(EmotiomComplateFragment.EMOTION_MAP_TYPE, emotionType);
        // Nothing is cached: each call returns a separate fragment with its own Bundle.
        EmotiomComplateFragment fragment = new EmotiomComplateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
