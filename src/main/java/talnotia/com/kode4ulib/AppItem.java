/*
 * Plain data holder for one app entry's six text fields; every field starts as an empty string, so
 * the no-argument constructor yields no nulls, while the full constructor stores whatever it is
 * given, nulls included.
 */
package talnotia.com.kode4ulib;

public class AppItem{
    public String apptitle="";
    public String appimg="";
    public String applink="";
    public String appforceupdate="";
    public  String lastestversion="";
    public String privacypolicy="";
    public AppItem(){}
    public AppItem(String apptitle, String appimg, String applink, String appforceupdate, String lastestversion, String privacypolicy){
        this.apptitle = apptitle;
        this.appimg = appimg;
        this.applink = applink;
        this.appforceupdate = appforceupdate;
        this.lastestversion = lastestversion;
        this.privacypolicy = privacypolicy;
    }
}
