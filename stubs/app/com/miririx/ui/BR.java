// Stand-in for the BR class the data binding compiler generates for com.miririx.ui (this build runs no data binding compiler).
package com.miririx.ui;

public class BR {
    public static final int _all = 0;
    public static final int dataLicenseAccepted = 1;
    public static final int footageLicenseAccepted = 2;
    public static final int imageLicenseAccepted = 3;
}
