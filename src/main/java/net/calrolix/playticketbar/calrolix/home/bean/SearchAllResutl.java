/*
 * Collects several groups of search results in one object, one field per group. Employment and car
 * trading results are Lists; the others are arrays. Every field stays null until its setter is
 * called.
 */
package net.calrolix.playticketbar.calrolix.home.bean;

import java.util.List;

import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;

public class SearchAllResutl {

    /**
     * employment and carTrading are Lists while the other fields are arrays, so callers must use
     * size() for these two and length for the rest.
     */
    private List<EmploymentEntity> employment;
    private FindBean[] articleModelList;
    private DynamicEntity[] dyList;
    /**
     * evList and deList share the element type FindActiveListResult but are stored and read
     * separately.
     */
    private FindActiveListResult[] evList;
    private FindActiveListResult[] deList;
    /**
     * Holds elements of a type nested in FindSearchPeopleResult; gList below likewise uses a type
     * nested in FindSearchHerdResult.
     */
    private FindSearchPeopleResult.PeopleDetailResult[] uList;
    private FindSearchHerdResult.items[] gList;
    private List<CarTradingEntity> carTrading;

    public List<EmploymentEntity> getEmployment() {
        return employment;
    }

    public void setEmployment(List<EmploymentEntity> employment) {
        this.employment = employment;
    }

    public List<CarTradingEntity> getCarTrading() {
        return carTrading;
    }

    public void setCarTrading(List<CarTradingEntity> carTrading) {
        this.carTrading = carTrading;
    }

    public FindBean[] getArticleModelList() {
        return articleModelList;
    }

    public void setArticleModelList(FindBean[] articleModelList) {
        this.articleModelList = articleModelList;
    }

    public DynamicEntity[] getDyList() {
        return dyList;
    }

    public void setDyList(DynamicEntity[] dyList) {
        this.dyList = dyList;
    }

    public FindActiveListResult[] getEvList() {
        return evList;
    }

    public void setEvList(FindActiveListResult[] evList) {
        this.evList = evList;
    }

    public FindActiveListResult[] getDeList() {
        return deList;
    }

    public void setDeList(FindActiveListResult[] deList) {
        this.deList = deList;
    }

    public FindSearchPeopleResult.PeopleDetailResult[] getuList() {
        return uList;
    }

    public void setuList(FindSearchPeopleResult.PeopleDetailResult[] uList) {
        this.uList = uList;
    }

    public FindSearchHerdResult.items[] getgList() {
        return gList;
    }

    public void setgList(FindSearchHerdResult.items[] gList) {
        this.gList = gList;
    }


}
