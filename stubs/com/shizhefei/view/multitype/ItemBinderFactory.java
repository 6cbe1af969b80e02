// Stand-in for MultiTypeView's ItemBinderFactory (com.shizhefei.view.multitype): the provider for each item class; FragmentData built in.
package com.shizhefei.view.multitype;

import android.support.v4.app.FragmentManager;

import com.shizhefei.view.multitype.provider.FragmentData;

import java.util.ArrayList;
import java.util.List;

public class ItemBinderFactory {
    private final List<Class<?>> types = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();

    public ItemBinderFactory(FragmentManager fragmentManager) {
        registerProvider(FragmentData.class, new FragmentData.Provider(fragmentManager));
    }

    public <T> void registerProvider(Class<T> type, ItemViewProvider<T> provider) {
        types.add(type);
        providers.add(provider);
    }

    int getViewType(Object item) {
        return types.indexOf(item.getClass());
    }

    ItemViewProvider getProvider(int viewType) {
        return providers.get(viewType);
    }
}
