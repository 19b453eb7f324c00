/*
 * Profile-completion screen contract: supplies name, corporation, profession, industry text and
 * province, city and county strings, plus two selected IndustryBean objects beside the plain
 * industry string.
 */
package net.calrolix.playticketbar.calrolix.login.view;

import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;

public interface IPerfectionDatumActivityView extends IBaseView {
    String getName();
    String getIndustry();
    String getProvince();
    String getCorporation();
    String getCity();
    String getCounty();
    String getProfession();
    IndustryBean getIndustry1();
    IndustryBean getIndustry2();
}
