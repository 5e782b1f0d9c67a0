/*
 * Builds one GroupExposure and a RootExposure that hands each root it finds to it.
 */
package exposure;

public class ExposureHolder {
    public final GroupExposure groupTraversal = new GroupExposure();
    public final RootExposure rootTraversal = new RootExposure(groupTraversal);
}
