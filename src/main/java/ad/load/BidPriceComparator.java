/*
 * Orders AdItems by floorPrice, highest first, so 300 comes before 100; equal floors compare as 0,
 * and the controller argument is ignored.
 */
package ad.load;

import ad.config.AdItem;

import java.util.Comparator;

public class BidPriceComparator implements Comparator {
    public BidPriceComparator(AdLoadController controller) {}

    @Override
    public int compare(Object o1, Object o2) {
        int p1 = ((AdItem) o1).floorPrice;
        int p2 = ((AdItem) o2).floorPrice;
        return p1 > p2 ? -1 : (p1 == p2 ? 0 : 1);
    }
}
