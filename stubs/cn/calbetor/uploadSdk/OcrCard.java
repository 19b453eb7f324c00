// Stand-in for the card-recognition SDK's OcrCard: one recognised business card, with the fields its callers read.
package cn.calbetor.uploadSdk;

public class OcrCard {
    public int audit;
    public String name;
    public String carduuid;
    public String fields;
    public String cname;
    public String logo;
    public String address;
    public String duty;
    public String email;
    public String fax;
    public String website;
    public String mobile1;
    public String mobile2;
    public String tel1;
    public String tel2;
}
