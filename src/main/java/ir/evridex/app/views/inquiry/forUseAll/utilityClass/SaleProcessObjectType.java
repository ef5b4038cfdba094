package ir.evridex.app.views.inquiry.forUseAll.utilityClass;

import android.content.Intent;

public class SaleProcessObjectType {

    // Reads the extra as an int; when that gives 0, tries it as a numeric string.
    public static int getSaleProcessObjectType(Intent intent){
        int inquiryData = 0;
        try {
            inquiryData = intent.getIntExtra("saleProcessObjectType",0);
        }catch (Exception exception){}
        try {
            if (inquiryData == 0) {
                inquiryData = Integer.parseInt(intent.getStringExtra("saleProcessObjectType"));
            }
        }catch (Exception exception){}
        return inquiryData;
    }
}
