// Stand-in for the soup engine's QuickVector (see README): a plain Vector.
package soup.util;

import java.util.Vector;

public class QuickVector extends Vector {
}
