/*
 * Creates the page of the given class, puts it on top of the page stack and creates it on the
 * main activity with its arguments.
 */
package com.valdevia.android.pages;

import com.valdevia.android.pages.api.IPagesService;
import com.valdevia.global.AMapAppGlobal;

import java.util.Map;

import unnamed.CrashLogger;
import unnamed.IPage;
import unnamed.PageStack;

public class PagesService implements IPagesService {
    @Override
    public void startPage(Class<?> pageClass, Map<String, Object> arguments) {
        try {
            IPage page = (IPage) pageClass.getDeclaredConstructor().newInstance();
            PageStack.push(page);
            page.onCreate(AMapAppGlobal.newMapActivity, arguments);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
