/*
 * The pages opened on the host, the last one on top.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class PageStack {
    /**
     * The list is shared by the whole process, and every method locks on the class, so code that
     * uses the list directly skips that lock.
     */
    public static final List<IPage> pages = new ArrayList<>();

    public static synchronized void push(IPage page) {
        pages.add(page);
    }

    public static synchronized IPage getTopPage() {
        // Returns null on an empty stack; after pushing A and then B, B is returned.
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    public static synchronized void clear() {
        pages.clear();
    }

    public static synchronized void onConfigurationChanged(Configuration configuration) {
        // Pages are told from bottom to top while the class lock is held.
        for (IPage page : pages) {
            page.onConfigurationChanged(configuration);
        }
    }
}
