/*
 * Builds a fixed list of 36 banks, each a BankModel holding a Persian display name, a numeric id
 * and a drawable resource, set through chained setters. The ids cover 1 to 36, each used exactly
 * once, but the list is not in id order, so a bank's position in the list does not equal its id.
 * getBankList returns the same content as getBanks.
 */
package ir.evridex.app.utility;

import ir.evridex.app.R;
import ir.evridex.app.model.BankModel;

import java.util.ArrayList;

public class banks_name_logo {

    /**
     * Builds a new list on every call, so a caller that changes the returned list does not affect
     * other callers. Insertion order is kept.
     */
    public ArrayList getBanks(){

        ArrayList<BankModel> banks = new ArrayList<>();
        // The first entry sits at index 0 with id 2, which shows that index and id differ.
        banks.add(new BankModel().setName("ملی ایران").setId(2).setDrawable(R.drawable.B));
        banks.add(new BankModel().setName("سپه").setId(6).setDrawable(R.drawable.M));
        banks.add(new BankModel().setName("صادرات").setId(3).setDrawable(R.drawable.I));
        banks.add(new BankModel().setName("ملت").setId(1).setDrawable(R.drawable.A));
        banks.add(new BankModel().setName("کشاورزی").setId(7).setDrawable(R.drawable.t));
        banks.add(new BankModel().setName("تجارت").setId(20).setDrawable(R.drawable.P));
        banks.add(new BankModel().setName("رفاه").setId(5).setDrawable(R.drawable.G));
        banks.add(new BankModel().setName("پست بانک ایران").setId(28).setDrawable(R.drawable.F));
        banks.add(new BankModel().setName("قرض الحسنه مهر ایران").setId(26).setDrawable(R.drawable.x));
        banks.add(new BankModel().setName("مسکن").setId(8).setDrawable(R.drawable.w));
        banks.add(new BankModel().setName("پاسارگاد").setId(12).setDrawable(R.drawable.E));
        banks.add(new BankModel().setName("توسعه تعاون").setId(9).setDrawable(R.drawable.S));
        banks.add(new BankModel().setName("قرض الحسنه رسالت").setId(27).setDrawable(R.drawable.H));
        banks.add(new BankModel().setName("پارسیان").setId(11).setDrawable(R.drawable.D));
        banks.add(new BankModel().setName("شهر").setId(17).setDrawable(R.drawable.N));
        banks.add(new BankModel().setName("سامان").setId(4).setDrawable(R.drawable.J));
        banks.add(new BankModel().setName("آینده").setId(25).setDrawable(R.drawable.j));
        banks.add(new BankModel().setName("اقتصاد نوین").setId(10).setDrawable(R.drawable.n));
        banks.add(new BankModel().setName("سینا").setId(15).setDrawable(R.drawable.O));
        banks.add(new BankModel().setName("گردشگری").setId(22).setDrawable(R.drawable.o));
        banks.add(new BankModel().setName("ایران زمین").setId(23).setDrawable(R.drawable.r));
        banks.add(new BankModel().setName("سرمایه").setId(16).setDrawable(R.drawable.L));
        banks.add(new BankModel().setName("دی").setId(18).setDrawable(R.drawable.l));
        banks.add(new BankModel().setName("کارآفرین").setId(13).setDrawable(R.drawable.s));
        banks.add(new BankModel().setName("موسسه اعتباری ملل").setId(30).setDrawable(R.drawable.z));
        banks.add(new BankModel().setName("موسسه اعتباری نور").setId(29).setDrawable(R.drawable.C));
        banks.add(new BankModel().setName("خاورمیانه").setId(24).setDrawable(R.drawable.u));
        banks.add(new BankModel().setName("توسعه صادرات").setId(36).setDrawable(R.drawable.R));
        banks.add(new BankModel().setName("صنعت و معدن").setId(33).setDrawable(R.drawable.K));
        banks.add(new BankModel().setName("موسسه اعتباری توسعه").setId(34).setDrawable(R.drawable.Q));
        banks.add(new BankModel().setName("موسسه اعتباری کاسپین").setId(35).setDrawable(R.drawable.k));
        banks.add(new BankModel().setName("انصار").setId(14).setDrawable(R.drawable.i));
        banks.add(new BankModel().setName("قوامين").setId(19).setDrawable(R.drawable.p));
        banks.add(new BankModel().setName("حکمت ایرانیان").setId(21).setDrawable(R.drawable.q));
        banks.add(new BankModel().setName("کوثر").setId(31).setDrawable(R.drawable.v));
        banks.add(new BankModel().setName("مهر اقتصاد").setId(32).setDrawable(R.drawable.y));
        return banks;
    }

    /**
     * Delegates to getBanks, so it also returns a fresh list.
     */
    public ArrayList getBankList() {
        return getBanks();
    }
}
