/*
 * What a slot tells the pool: its lib type, its position, and the ad types it accepts.
 */
package ad.meta;

import java.util.Set;

public interface AdTypeProvider {

    int getAdType();

    int getPosition();

    Set<Integer> getCompatibleTypes();
}
