package com.valnodor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.valnodor.MainApplication;
import com.valnodor.model.ConfigModel;
import com.valnodor.model.PlanModel;
import com.valnodor.model.ProductModel;
import com.valnodor.model.QuoteFileModel;
import com.valnodor.model.XmlModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The product configuration from the config feed, saved the way SplashActivity saves it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSaveTest {

    private Context context;

    @Before
    public void freshDatabase() throws Exception {
        // the shared helper outlives a test and would carry its rows into the next one
        Field cache = MainApplication.class.getDeclaredField("sharedCache");
        cache.setAccessible(true);
        cache.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    /** As SplashActivity.saveProducts and saveXmlFiles: update_status 0 deletes, 1 updates, 2 inserts. */
    private void save(String feed) {
        ConfigModel.Data data = new Gson().fromJson(feed.replace('\'', '"'), ConfigModel.class).getData();
        ProductDao productDao = new ProductDao(context);
        PlanDao planDao = new PlanDao(context);
        for (ProductModel product : data.getProducts()) {
            productDao.insertProduct(product.getProduct());
            for (PlanModel plan : product.getPlan()) {
                int id = Integer.parseInt(plan.getId());
                switch (Integer.parseInt(plan.getUpdate_status())) {
                    case 0: planDao.deleteById(id); break;
                    case 1: planDao.update(id, plan); break;
                    case 2: planDao.insert(plan); break;
                }
            }
        }
        QuoteFileDao quoteFileDao = new QuoteFileDao(context);
        for (XmlModel xml : data.getXml_files()) {
            QuoteFileModel file = xml.getQuoteFile();
            switch (Integer.parseInt(file.getUpdate_status())) {
                case 0: quoteFileDao.deleteByName(file.getName()); break;
                case 1: if (quoteFileDao.updateByName(file.getName(), file) == 0) quoteFileDao.insert(file); break;
                case 2: quoteFileDao.insert(file); break;
            }
        }
    }

    private static String feed(String plans, String files) {
        return "{'status':true,'error':'','data':{'Products':[{'product':{'id':'1','name':'Health Insurance','status':'1'},"
                + "'plan':[" + plans + "]}],'xml_files':[" + files + "],'last_timestamp':1700000000,'SERVICETAX':18}}";
    }

    @Test
    public void plansAreInsertedUpdatedAndDeletedByUpdateStatus() {
        save(feed("{'id':'1','product_id':'1','name':'Care','update_status':'2','Faq':[{'id':'11','plan_id':'1','question':'Waiting period?','ans':'30 days'}]},"
                + "{'id':'2','product_id':'1','name':'Care Senior','update_status':'2'}", ""));
        List<PlanModel> plans = new PlanDao(context).findByProductId("1");
        assertEquals(2, plans.size());
        assertEquals("Waiting period?", plans.get(0).getFaq().get(0).getQuestion());

        save(feed("{'id':'1','product_id':'1','name':'Care Plus','update_status':'1'},{'id':'2','product_id':'1','update_status':'0'}", ""));
        assertEquals(Arrays.asList("Care Plus"), new PlanDao(context).getPlanNames());
        assertEquals(1, new ProductDao(context).getAllProducts().size());
    }

    @Test
    public void quoteFilesAreInsertedUpdatedAndDeletedByUpdateStatus() {
        save(feed("", "{'QuoteFile':{'name':'ncb','update_status':'2','url':'https://q.example/ncb-1.xml'}},"
                + "{'QuoteFile':{'name':'secure','update_status':'2','url':'https://q.example/secure-1.xml'}}"));
        save(feed("", "{'QuoteFile':{'name':'ncb','update_status':'0'}},"
                + "{'QuoteFile':{'name':'secure','update_status':'1','url':'https://q.example/secure-2.xml'}},"
                + "{'QuoteFile':{'name':'enhance','update_status':'1','url':'https://q.example/enhance-1.xml'}}"));
        QuoteFileDao quoteFiles = new QuoteFileDao(context);
        assertEquals(2, quoteFiles.count());
        assertNull(quoteFiles.getUrl("ncb"));
        assertEquals("https://q.example/secure-2.xml", quoteFiles.getUrl("secure"));
        assertEquals("1", quoteFiles.getUpdateStatus("enhance"));
    }
}
