/*
 * Registers the native module with React Native. The package adds no view managers and builds a
 * new module list for each context it is given.
 */
package com.valnodor.reactnativecomponents;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactModulePackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom views are offered, so an empty list is returned.
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        // Each call creates a fresh module bound to the given context.
        modules.add(new RNGetDataFromReactModule(reactContext));

        return modules;
    }
}
