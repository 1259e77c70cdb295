// Stand-in for TinkerPatch's TinkerPatch (hot-patch service, not available here).
package com.tinkerpatch.sdk;

import com.tencent.tinker.loader.app.ApplicationLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records every call and setting in {@link #calls}; a patch check always
 * finds no patch (there is no patch server here), so nothing is ever downloaded or applied.
 */
public class TinkerPatch {

    /** What the app asked, in order, e.g. "init", "fetchPatchUpdate(true)". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    public static TinkerPatch init(ApplicationLike applicationLike) {
        calls.add("init");
        return INSTANCE;
    }

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch reflectPatchLibrary() {
        calls.add("reflectPatchLibrary");
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        calls.add("setPatchRollbackOnScreenOff(" + rollback + ")");
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        calls.add("setPatchRestartOnSrceenOff(" + restart + ")");
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        calls.add("setFetchPatchIntervalByHours(" + hours + ")");
        return this;
    }

    /** Asks for a patch (immediately or when the interval allows); there never is one. */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        calls.add("fetchPatchUpdate(" + immediately + ")");
        return this;
    }
}
