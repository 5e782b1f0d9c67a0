/*
 * Used by AdLoadManager.addTasks. Equal prices compare as 0, so the stable Collections.sort keeps
 * such tasks in the order they were added.
 */
package ad.load;

import java.util.Comparator;

// Orders tasks by price, highest first.
public class AdScoreComparator implements Comparator {
    public AdScoreComparator(AdLoadManager adLoadManager) {}

    @Override
    public int compare(Object obj, Object obj2) {
        float price = ((AdTask) obj).price;
        float otherPrice = ((AdTask) obj2).price;
        return price > otherPrice ? -1 : price == otherPrice ? 0 : 1;
    }
}
