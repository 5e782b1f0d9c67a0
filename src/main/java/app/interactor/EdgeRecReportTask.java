/*
 * Carries one recommendation report to the EdgeRecManager's client as a Runnable. The constructor
 * captures the manager, scene, info string, package list, type and request id. run forwards them
 * to EdgeRecClient.report, together with the scene id and a flag derived from the type.
 */
package app.interactor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class EdgeRecReportTask implements Runnable {

    public final EdgeRecManager manager;
    public final EdgeRecManager.EdgeRecScene edgeSense;
    public final String edgeRecInfo;
    public final List pkgList;
    public final int recType;
    public final String reqId;

    public EdgeRecReportTask(EdgeRecManager edgeRecManager, EdgeRecManager.EdgeRecScene edgeRecScene, String edgeRecInfo, List pkgList, int recType, String reqId) {
        this.manager = edgeRecManager;
        this.edgeSense = edgeRecScene;
        this.edgeRecInfo = edgeRecInfo;
        this.pkgList = pkgList;
        this.recType = recType;
        this.reqId = reqId;
    }

    @Override
    public final void run() {
        EdgeRecManager manager = this.manager;
        EdgeRecManager.EdgeRecScene edgeSense = this.edgeSense;
        String edgeRecInfo = this.edgeRecInfo;
        List pkgList = this.pkgList;
        int i = this.recType;
        String reqId = this.reqId;
        // Throws if any captured reference other than the int type is null, before the client is
        // looked up.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(edgeSense, "$edgeSense");
        Intrinsics.checkNotNullParameter(edgeRecInfo, "$edgeRecInfo");
        Intrinsics.checkNotNullParameter(pkgList, "$pkgList");
        Intrinsics.checkNotNullParameter(reqId, "$reqId");
        EdgeRecManager.EdgeRecClient recClient = manager.getRecClient();
        // With no client available the report is dropped silently.
        if (recClient == null) {
            return;
        }
        int i2 = edgeSense.sceneId;
        // The last argument is 2 when recType is 0 and 1 for any other value; for example, recType
        // 3 gives 1.
        int i4 = i == 0 ? 2 : 1;
        recClient.report(i2, edgeRecInfo, pkgList, i, reqId, i4);
    }
}
