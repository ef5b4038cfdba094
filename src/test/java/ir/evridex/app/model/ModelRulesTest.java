/*
 * Checks BankModel's short name, and how SadCheckModel.ParseJson fills its fields and then
 * refreshes only some of them.
 */
package ir.evridex.app.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void bankShortNameDropsTheWordBankAndCutsLongNames() {
        // A name led by the word for bank drops that word but keeps the space that followed it.
        assertEquals(" ملت", new BankModel().setName("بانک ملت").getShortName());
        // A longer name is cut to its first seven characters followed by two dots.
        assertEquals("قرض الح..", new BankModel().setName("قرض الحسنه مهر ایران").getShortName());
    }

    @Test
    public void sadResultKeepsOnlyTheKeysThatArePresent() throws Exception {
        SadCheckModel model = new SadCheckModel();
        model.ParseJson(new JSONObject("{\"Status\":2,\"Description\":\"ok\",\"FoundResult\":1,\"SearchResult\":{\"RegisterDate\":123}}"));
        assertEquals("2", model.getStatus());
        assertEquals("1", model.getMode());
        assertEquals("123.0", model.getRegisterDate());
        // Null or absent keys leave the earlier values in place; here only Status is replaced,
        // with 3.
        model.ParseJson(new JSONObject("{\"Description\":null,\"FoundResult\":null,\"Status\":3}"));
        assertEquals("3", model.getStatus());
        assertEquals("ok", model.getDescription());
        assertEquals("1", model.getMode());
    }
}
