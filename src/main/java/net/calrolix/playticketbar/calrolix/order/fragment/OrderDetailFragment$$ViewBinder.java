/*
 * Looks up widgets by resource id under a given source and stores each one in the matching field
 * of an OrderDetailFragment, then clears those fields again in unbind. bind walks 97 id-to-field
 * pairs in a fixed order, each a required lookup followed by a checked cast. The fragment's fields
 * are fully usable only after bind returns without throwing. unbind sets the same 97 fields back
 * to null in the same order, dropping the fragment's references to those views. Neither method
 * keeps state of its own, and everything they write lives on the target.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Implements the ButterKnife ViewBinder contract, so the library drives it through bind and
 * unbind. The bound type T may be OrderDetailFragment or any subclass of it. Every field written
 * here is assigned directly, so each one must be declared with at least package visibility in the
 * fragment; a private field would not compile against this class.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, for example as a View or an Activity.
   * findRequiredView throws an IllegalStateException naming the field and id when source holds no
   * view with that id. castView throws one when the view it found is not of the field's type.
   * Either way a layout mismatch surfaces here at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch holder reused by every lookup below; each pair overwrites it, and it is never
    // stored after bind returns.
    View view;
    // Each pair looks a view up and then casts it. The quoted description only feeds the exception
    // message and plays no part in finding the view. Renaming a field therefore means changing the
    // assignment, the description and the matching line in unbind together.
    view = finder.findRequiredView(source, R.id.ll_jiben, "field 'll_jiben'");
    // castView's return type is inferred from the field on the left, so the check runs against
    // whatever type ll_jiben is declared with. No explicit cast appears here, and changing the
    // field's declared type changes what this line accepts.
    target.ll_jiben = finder.castView(view, R.id.ll_jiben, "field 'll_jiben'");
    view = finder.findRequiredView(source, R.id.tv_jiben, "field 'tv_jiben'");
    target.tv_jiben = finder.castView(view, R.id.tv_jiben, "field 'tv_jiben'");
    // The id is searched on its own under source, so the order of these pairs follows the order
    // written here, not where each view sits in the layout.
    view = finder.findRequiredView(source, R.id.tv_zuoxiang, "field 'tv_zuoxiang'");
    target.tv_zuoxiang = finder.castView(view, R.id.tv_zuoxiang, "field 'tv_zuoxiang'");
    view = finder.findRequiredView(source, R.id.ll_zuoxiang, "field 'll_zuoxiang'");
    target.ll_zuoxiang = finder.castView(view, R.id.ll_zuoxiang, "field 'll_zuoxiang'");
    view = finder.findRequiredView(source, R.id.tv_xiangdan, "field 'tv_xiangdan'");
    target.tv_xiangdan = finder.castView(view, R.id.tv_xiangdan, "field 'tv_xiangdan'");
    view = finder.findRequiredView(source, R.id.ll_xiangdan, "field 'll_xiangdan'");
    target.ll_xiangdan = finder.castView(view, R.id.ll_xiangdan, "field 'll_xiangdan'");
    view = finder.findRequiredView(source, R.id.tv_diaodu, "field 'tv_diaodu'");
    target.tv_diaodu = finder.castView(view, R.id.tv_diaodu, "field 'tv_diaodu'");
    view = finder.findRequiredView(source, R.id.ll_diaodu, "field 'll_diaodu'");
    target.ll_diaodu = finder.castView(view, R.id.ll_diaodu, "field 'll_diaodu'");
    view = finder.findRequiredView(source, R.id.tv_yingshou, "field 'tv_yingshou'");
    target.tv_yingshou = finder.castView(view, R.id.tv_yingshou, "field 'tv_yingshou'");
    view = finder.findRequiredView(source, R.id.ll_yingshou, "field 'll_yingshou'");
    target.ll_yingshou = finder.castView(view, R.id.ll_yingshou, "field 'll_yingshou'");
    view = finder.findRequiredView(source, R.id.tv_yingfu, "field 'tv_yingfu'");
    target.tv_yingfu = finder.castView(view, R.id.tv_yingfu, "field 'tv_yingfu'");
    view = finder.findRequiredView(source, R.id.ll_yingfu, "field 'll_yingfu'");
    target.ll_yingfu = finder.castView(view, R.id.ll_yingfu, "field 'll_yingfu'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.ll_beizhu, "field 'll_beizhu'");
    target.ll_beizhu = finder.castView(view, R.id.ll_beizhu, "field 'll_beizhu'");
    // Steps run one after another with no rollback. If the lookup for iv_add throws, the 14 fields
    // above it are already assigned and the 82 below it keep their previous values. After an
    // exception the target can therefore be left only partly bound.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    // et_zuoxiangyaodian and tv_zuoxiangyaodian are separate ids bound to separate fields. Both
    // lookups are required, so the layout must contain a view for each of them.
    view = finder.findRequiredView(source, R.id.et_zuoxiangyaodian, "field 'et_zuoxiangyaodian'");
    target.et_zuoxiangyaodian = finder.castView(view, R.id.et_zuoxiangyaodian, "field 'et_zuoxiangyaodian'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    target.tv_zuoxiangyaodian = finder.castView(view, R.id.tv_zuoxiangyaodian, "field 'tv_zuoxiangyaodian'");
    // R.id.tv_start_position is a constant from the app's R class, so deleting that id from
    // resources breaks compilation on this line. Keeping the id but dropping the view from the
    // layout compiles and fails at bind time instead.
    view = finder.findRequiredView(source, R.id.tv_start_position, "field 'tv_start_position'");
    target.tv_start_position = finder.castView(view, R.id.tv_start_position, "field 'tv_start_position'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view = finder.findRequiredView(source, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    target.tv_zuoxiangshijian = finder.castView(view, R.id.tv_zuoxiangshijian, "field 'tv_zuoxiangshijian'");
    view = finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_add, "field 'tv_qrcode_add'");
    target.tv_qrcode_add = finder.castView(view, R.id.tv_qrcode_add, "field 'tv_qrcode_add'");
    // The field, the id and the description all use the same spelling, ll_oqcode. Keeping the
    // three identical lines up the lookup with the message it would print on failure.
    view = finder.findRequiredView(source, R.id.ll_oqcode, "field 'll_oqcode'");
    target.ll_oqcode = finder.castView(view, R.id.ll_oqcode, "field 'll_oqcode'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_delete, "field 'tv_qrcode_delete'");
    target.tv_qrcode_delete = finder.castView(view, R.id.tv_qrcode_delete, "field 'tv_qrcode_delete'");
    view = finder.findRequiredView(source, R.id.tv_chuanqiriqi, "field 'tv_chuanqiriqi'");
    target.tv_chuanqiriqi = finder.castView(view, R.id.tv_chuanqiriqi, "field 'tv_chuanqiriqi'");
    view = finder.findRequiredView(source, R.id.tv_tixiangshijian, "field 'tv_tixiangshijian'");
    target.tv_tixiangshijian = finder.castView(view, R.id.tv_tixiangshijian, "field 'tv_tixiangshijian'");
    view = finder.findRequiredView(source, R.id.tv_jiafengdi, "field 'tv_jiafengdi'");
    target.tv_jiafengdi = finder.castView(view, R.id.tv_jiafengdi, "field 'tv_jiafengdi'");
    view = finder.findRequiredView(source, R.id.tv_shifotuodan, "field 'tv_shifotuodan'");
    target.tv_shifotuodan = finder.castView(view, R.id.tv_shifotuodan, "field 'tv_shifotuodan'");
    // Only references are stored. bind attaches no listeners to these views, so any reaction to
    // taps on them has to be wired up on the target itself.
    view = finder.findRequiredView(source, R.id.tv_yingshou_add, "field 'tv_yingshou_add'");
    target.tv_yingshou_add = finder.castView(view, R.id.tv_yingshou_add, "field 'tv_yingshou_add'");
    view = finder.findRequiredView(source, R.id.tv_yingshou_delete, "field 'tv_yingshou_delete'");
    target.tv_yingshou_delete = finder.castView(view, R.id.tv_yingshou_delete, "field 'tv_yingshou_delete'");
    view = finder.findRequiredView(source, R.id.ll_yingshou_parent, "field 'll_yingshou_parent'");
    target.ll_yingshou_parent = finder.castView(view, R.id.ll_yingshou_parent, "field 'll_yingshou_parent'");
    view = finder.findRequiredView(source, R.id.tv_yingfu_add, "field 'tv_yingfu_add'");
    target.tv_yingfu_add = finder.castView(view, R.id.tv_yingfu_add, "field 'tv_yingfu_add'");
    view = finder.findRequiredView(source, R.id.tv_yingfu_delete, "field 'tv_yingfu_delete'");
    target.tv_yingfu_delete = finder.castView(view, R.id.tv_yingfu_delete, "field 'tv_yingfu_delete'");
    view = finder.findRequiredView(source, R.id.ll_yingfu_parent, "field 'll_yingfu_parent'");
    target.ll_yingfu_parent = finder.castView(view, R.id.ll_yingfu_parent, "field 'll_yingfu_parent'");
    view = finder.findRequiredView(source, R.id.tv_yewudanhao, "field 'tv_yewudanhao'");
    target.tv_yewudanhao = finder.castView(view, R.id.tv_yewudanhao, "field 'tv_yewudanhao'");
    view = finder.findRequiredView(source, R.id.tv_jiedanriqi, "field 'tv_jiedanriqi'");
    target.tv_jiedanriqi = finder.castView(view, R.id.tv_jiedanriqi, "field 'tv_jiedanriqi'");
    // weituoren is the only field here with no underscore prefix. Its id and field share that
    // exact name, and the lookup and cast work the same as for every other pair.
    view = finder.findRequiredView(source, R.id.weituoren, "field 'weituoren'");
    target.weituoren = finder.castView(view, R.id.weituoren, "field 'weituoren'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'tv_client'");
    target.tv_client = finder.castView(view, R.id.tv_client, "field 'tv_client'");
    view = finder.findRequiredView(source, R.id.tv_lianxiren_top, "field 'tv_lianxiren_top'");
    target.tv_lianxiren_top = finder.castView(view, R.id.tv_lianxiren_top, "field 'tv_lianxiren_top'");
    view = finder.findRequiredView(source, R.id.tv_lianxifangshi, "field 'tv_lianxifangshi'");
    target.tv_lianxifangshi = finder.castView(view, R.id.tv_lianxifangshi, "field 'tv_lianxifangshi'");
    view = finder.findRequiredView(source, R.id.tv_guanxishuxing, "field 'tv_guanxishuxing'");
    target.tv_guanxishuxing = finder.castView(view, R.id.tv_guanxishuxing, "field 'tv_guanxishuxing'");
    // Field names come from the target class, and the compiler checks them here. Removing or
    // renaming tv_ship_name in the fragment without changing this line stops the build.
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'tv_ship_name'");
    target.tv_ship_name = finder.castView(view, R.id.tv_ship_name, "field 'tv_ship_name'");
    view = finder.findRequiredView(source, R.id.tv_hangci, "field 'tv_hangci'");
    target.tv_hangci = finder.castView(view, R.id.tv_hangci, "field 'tv_hangci'");
    view = finder.findRequiredView(source, R.id.tv_zuoyematou, "field 'tv_zuoyematou'");
    target.tv_zuoyematou = finder.castView(view, R.id.tv_zuoyematou, "field 'tv_zuoyematou'");
    view = finder.findRequiredView(source, R.id.tv_ship_company, "field 'tv_ship_company'");
    target.tv_ship_company = finder.castView(view, R.id.tv_ship_company, "field 'tv_ship_company'");
    view = finder.findRequiredView(source, R.id.tv_jiesuanzhang, "field 'tv_jiesuanzhang'");
    target.tv_jiesuanzhang = finder.castView(view, R.id.tv_jiesuanzhang, "field 'tv_jiesuanzhang'");
    view = finder.findRequiredView(source, R.id.tv_qishigang, "field 'tv_qishigang'");
    target.tv_qishigang = finder.castView(view, R.id.tv_qishigang, "field 'tv_qishigang'");
    view = finder.findRequiredView(source, R.id.tv_zhongzhuanggang, "field 'tv_zhongzhuanggang'");
    target.tv_zhongzhuanggang = finder.castView(view, R.id.tv_zhongzhuanggang, "field 'tv_zhongzhuanggang'");
    view = finder.findRequiredView(source, R.id.tv_mudigang, "field 'tv_mudigang'");
    target.tv_mudigang = finder.castView(view, R.id.tv_mudigang, "field 'tv_mudigang'");
    view = finder.findRequiredView(source, R.id.tv_yigangtongtiaoma, "field 'tv_yigangtongtiaoma'");
    target.tv_yigangtongtiaoma = finder.castView(view, R.id.tv_yigangtongtiaoma, "field 'tv_yigangtongtiaoma'");
    view = finder.findRequiredView(source, R.id.iv_xiangdanshangchuan, "field 'iv_xiangdanshangchuan'");
    target.iv_xiangdanshangchuan = finder.castView(view, R.id.iv_xiangdanshangchuan, "field 'iv_xiangdanshangchuan'");
    view = finder.findRequiredView(source, R.id.iv_xiangdanshanchu, "field 'iv_xiangdanshanchu'");
    target.iv_xiangdanshanchu = finder.castView(view, R.id.iv_xiangdanshanchu, "field 'iv_xiangdanshanchu'");
    view = finder.findRequiredView(source, R.id.iv_xiangdantupian, "field 'iv_xiangdantupian'");
    target.iv_xiangdantupian = finder.castView(view, R.id.iv_xiangdantupian, "field 'iv_xiangdantupian'");
    // Lookups happen once per bind call. If the views under source are later replaced, these
    // fields keep pointing at the old views until bind runs again.
    view = finder.findRequiredView(source, R.id.tv_xianggui, "field 'tv_xianggui'");
    target.tv_xianggui = finder.castView(view, R.id.tv_xianggui, "field 'tv_xianggui'");
    view = finder.findRequiredView(source, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    target.tv_chengyunren = finder.castView(view, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    view = finder.findRequiredView(source, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    target.tv_lianxiren = finder.castView(view, R.id.tv_lianxiren, "field 'tv_lianxiren'");
    view = finder.findRequiredView(source, R.id.tv_siji, "field 'tv_siji'");
    target.tv_siji = finder.castView(view, R.id.tv_siji, "field 'tv_siji'");
    view = finder.findRequiredView(source, R.id.et_shoujihao, "field 'et_shoujihao'");
    target.et_shoujihao = finder.castView(view, R.id.et_shoujihao, "field 'et_shoujihao'");
    view = finder.findRequiredView(source, R.id.tv_chepaihao, "field 'tv_chepaihao'");
    target.tv_chepaihao = finder.castView(view, R.id.tv_chepaihao, "field 'tv_chepaihao'");
    view = finder.findRequiredView(source, R.id.et_baikahao, "field 'et_baikahao'");
    target.et_baikahao = finder.castView(view, R.id.et_baikahao, "field 'et_baikahao'");
    view = finder.findRequiredView(source, R.id.tv_shijitixiangdi, "field 'tv_shijitixiangdi'");
    target.tv_shijitixiangdi = finder.castView(view, R.id.tv_shijitixiangdi, "field 'tv_shijitixiangdi'");
    view = finder.findRequiredView(source, R.id.tv_kehutixiang, "field 'tv_kehutixiang'");
    target.tv_kehutixiang = finder.castView(view, R.id.tv_kehutixiang, "field 'tv_kehutixiang'");
    view = finder.findRequiredView(source, R.id.tv_huanxiangdi, "field 'tv_huanxiangdi'");
    target.tv_huanxiangdi = finder.castView(view, R.id.tv_huanxiangdi, "field 'tv_huanxiangdi'");
    view = finder.findRequiredView(source, R.id.tv_jingangdi, "field 'tv_jingangdi'");
    target.tv_jingangdi = finder.castView(view, R.id.tv_jingangdi, "field 'tv_jingangdi'");
    view = finder.findRequiredView(source, R.id.tv_yutianpai, "field 'tv_yutianpai'");
    target.tv_yutianpai = finder.castView(view, R.id.tv_yutianpai, "field 'tv_yutianpai'");
    view = finder.findRequiredView(source, R.id.tv_yutilianxi, "field 'tv_yutilianxi'");
    target.tv_yutilianxi = finder.castView(view, R.id.tv_yutilianxi, "field 'tv_yutilianxi'");
    // bind never reads the contents of these views. Whatever text or state they hold comes from
    // the layout or from later code on the target.
    view = finder.findRequiredView(source, R.id.et_chaozhong, "field 'et_chaozhong'");
    target.et_chaozhong = finder.castView(view, R.id.et_chaozhong, "field 'et_chaozhong'");
    view = finder.findRequiredView(source, R.id.et_daishi, "field 'et_daishi'");
    target.et_daishi = finder.castView(view, R.id.et_daishi, "field 'et_daishi'");
    view = finder.findRequiredView(source, R.id.et_guoye, "field 'et_guoye'");
    target.et_guoye = finder.castView(view, R.id.et_guoye, "field 'et_guoye'");
    view = finder.findRequiredView(source, R.id.tv_luoxiangdidian, "field 'tv_luoxiangdidian'");
    target.tv_luoxiangdidian = finder.castView(view, R.id.tv_luoxiangdidian, "field 'tv_luoxiangdidian'");
    view = finder.findRequiredView(source, R.id.tv_chongjingang, "field 'tv_chongjingang'");
    target.tv_chongjingang = finder.castView(view, R.id.tv_chongjingang, "field 'tv_chongjingang'");
    view = finder.findRequiredView(source, R.id.tv_daoxiangchangdi, "field 'tv_daoxiangchangdi'");
    target.tv_daoxiangchangdi = finder.castView(view, R.id.tv_daoxiangchangdi, "field 'tv_daoxiangchangdi'");
    view = finder.findRequiredView(source, R.id.et_zuoxianglianxi, "field 'et_zuoxianglianxi'");
    target.et_zuoxianglianxi = finder.castView(view, R.id.et_zuoxianglianxi, "field 'et_zuoxianglianxi'");
    view = finder.findRequiredView(source, R.id.et_zuoxiangdizhi, "field 'et_zuoxiangdizhi'");
    target.et_zuoxiangdizhi = finder.castView(view, R.id.et_zuoxiangdizhi, "field 'et_zuoxiangdizhi'");
    view = finder.findRequiredView(source, R.id.et_zuoxiangbeizhu, "field 'et_zuoxiangbeizhu'");
    target.et_zuoxiangbeizhu = finder.castView(view, R.id.et_zuoxiangbeizhu, "field 'et_zuoxiangbeizhu'");
    view = finder.findRequiredView(source, R.id.et_zhuangxianghaoshi, "field 'et_zhuangxianghaoshi'");
    target.et_zhuangxianghaoshi = finder.castView(view, R.id.et_zhuangxianghaoshi, "field 'et_zhuangxianghaoshi'");
    view = finder.findRequiredView(source, R.id.et_waiyunbianhao, "field 'et_waiyunbianhao'");
    target.et_waiyunbianhao = finder.castView(view, R.id.et_waiyunbianhao, "field 'et_waiyunbianhao'");
    view = finder.findRequiredView(source, R.id.tv_jinxiangkaishi, "field 'tv_jinxiangkaishi'");
    target.tv_jinxiangkaishi = finder.castView(view, R.id.tv_jinxiangkaishi, "field 'tv_jinxiangkaishi'");
    view = finder.findRequiredView(source, R.id.tv_jinxiangjieshu, "field 'tv_jinxiangjieshu'");
    target.tv_jinxiangjieshu = finder.castView(view, R.id.tv_jinxiangjieshu, "field 'tv_jinxiangjieshu'");
    view = finder.findRequiredView(source, R.id.tv_yujidigang, "field 'tv_yujidigang'");
    target.tv_yujidigang = finder.castView(view, R.id.tv_yujidigang, "field 'tv_yujidigang'");
    view = finder.findRequiredView(source, R.id.tv_shijidigang, "field 'tv_shijidigang'");
    target.tv_shijidigang = finder.castView(view, R.id.tv_shijidigang, "field 'tv_shijidigang'");
    view = finder.findRequiredView(source, R.id.tv_yujiligang, "field 'tv_yujiligang'");
    target.tv_yujiligang = finder.castView(view, R.id.tv_yujiligang, "field 'tv_yujiligang'");
    view = finder.findRequiredView(source, R.id.tv_shijiligang, "field 'tv_shijiligang'");
    target.tv_shijiligang = finder.castView(view, R.id.tv_shijiligang, "field 'tv_shijiligang'");
    // A lookup that finds the id but a view of the wrong class fails in castView, not
    // findRequiredView. The message then reports a wrong type rather than a missing view.
    view = finder.findRequiredView(source, R.id.tv_haiguanjieguan, "field 'tv_haiguanjieguan'");
    target.tv_haiguanjieguan = finder.castView(view, R.id.tv_haiguanjieguan, "field 'tv_haiguanjieguan'");
    view = finder.findRequiredView(source, R.id.tv_matoujiedan, "field 'tv_matoujiedan'");
    target.tv_matoujiedan = finder.castView(view, R.id.tv_matoujiedan, "field 'tv_matoujiedan'");
    view = finder.findRequiredView(source, R.id.et_xianghao, "field 'et_xianghao'");
    target.et_xianghao = finder.castView(view, R.id.et_xianghao, "field 'et_xianghao'");
    view = finder.findRequiredView(source, R.id.et_qianfenghao, "field 'et_qianfenghao'");
    target.et_qianfenghao = finder.castView(view, R.id.et_qianfenghao, "field 'et_qianfenghao'");
    view = finder.findRequiredView(source, R.id.tv_xianghaoyanzheng, "field 'tv_xianghaoyanzheng'");
    target.tv_xianghaoyanzheng = finder.castView(view, R.id.tv_xianghaoyanzheng, "field 'tv_xianghaoyanzheng'");
    view = finder.findRequiredView(source, R.id.et_xiangzhong, "field 'et_xiangzhong'");
    target.et_xiangzhong = finder.castView(view, R.id.et_xiangzhong, "field 'et_xiangzhong'");
    view = finder.findRequiredView(source, R.id.et_diaodubeizhu, "field 'et_diaodubeizhu'");
    target.et_diaodubeizhu = finder.castView(view, R.id.et_diaodubeizhu, "field 'et_diaodubeizhu'");
    view = finder.findRequiredView(source, R.id.et_weituobeizhu, "field 'et_weituobeizhu'");
    target.et_weituobeizhu = finder.castView(view, R.id.et_weituobeizhu, "field 'et_weituobeizhu'");
    view = finder.findRequiredView(source, R.id.et_cheduibeizhu, "field 'et_cheduibeizhu'");
    target.et_cheduibeizhu = finder.castView(view, R.id.et_cheduibeizhu, "field 'et_cheduibeizhu'");
    // Worked case: if source has no view with id tv_baocun, the exception is thrown here after 94
    // fields are set. tv_baocun, tv_yingshouheji and tv_yingfuheji stay as they were.
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tv_baocun'");
    target.tv_baocun = finder.castView(view, R.id.tv_baocun, "field 'tv_baocun'");
    view = finder.findRequiredView(source, R.id.tv_yingshouheji, "field 'tv_yingshouheji'");
    target.tv_yingshouheji = finder.castView(view, R.id.tv_yingshouheji, "field 'tv_yingshouheji'");
    // This is the last assignment. bind returns nothing, so reaching the end without an exception
    // is the only sign that all 97 fields now hold views.
    view = finder.findRequiredView(source, R.id.tv_yingfuheji, "field 'tv_yingfuheji'");
    target.tv_yingfuheji = finder.castView(view, R.id.tv_yingfuheji, "field 'tv_yingfuheji'");
  }

  /**
   * Clears exactly the fields bind assigns, in the same order, and leaves the views themselves
   * untouched. Afterwards the fields read as null until bind runs again, so code on the target
   * that uses them in between would meet null. No lookups happen here, so a missing view cannot
   * make this fail.
   */
  @Override public void unbind(T target) {
    // Assigning null needs no prior value. Clearing a field that a failed bind never reached
    // therefore does no harm, and unbind can run after a partial bind.
    target.ll_jiben = null;
    target.tv_jiben = null;
    target.tv_zuoxiang = null;
    target.ll_zuoxiang = null;
    target.tv_xiangdan = null;
    target.ll_xiangdan = null;
    target.tv_diaodu = null;
    target.ll_diaodu = null;
    target.tv_yingshou = null;
    target.ll_yingshou = null;
    target.tv_yingfu = null;
    target.ll_yingfu = null;
    target.tv_beizhu = null;
    target.ll_beizhu = null;
    target.iv_add = null;
    target.iv_delete = null;
    target.iv_image = null;
    target.et_zuoxiangyaodian = null;
    target.tv_zuoxiangyaodian = null;
    target.tv_start_position = null;
    target.tv_mendian = null;
    target.tv_zuoxiangshijian = null;
    target.tv_yewuleixing = null;
    target.tv_qrcode_add = null;
    target.ll_oqcode = null;
    target.tv_qrcode_delete = null;
    target.tv_chuanqiriqi = null;
    target.tv_tixiangshijian = null;
    target.tv_jiafengdi = null;
    target.tv_shifotuodan = null;
    target.tv_yingshou_add = null;
    target.tv_yingshou_delete = null;
    target.ll_yingshou_parent = null;
    target.tv_yingfu_add = null;
    target.tv_yingfu_delete = null;
    target.ll_yingfu_parent = null;
    target.tv_yewudanhao = null;
    target.tv_jiedanriqi = null;
    // The unprefixed weituoren is cleared like the rest. Its name here must match the field bind
    // assigns, or the compiler rejects the line.
    target.weituoren = null;
    target.tv_client = null;
    target.tv_lianxiren_top = null;
    target.tv_lianxifangshi = null;
    target.tv_guanxishuxing = null;
    target.tv_ship_name = null;
    target.tv_hangci = null;
    target.tv_zuoyematou = null;
    target.tv_ship_company = null;
    target.tv_jiesuanzhang = null;
    target.tv_qishigang = null;
    target.tv_zhongzhuanggang = null;
    target.tv_mudigang = null;
    target.tv_yigangtongtiaoma = null;
    target.iv_xiangdanshangchuan = null;
    target.iv_xiangdanshanchu = null;
    target.iv_xiangdantupian = null;
    target.tv_xianggui = null;
    target.tv_chengyunren = null;
    target.tv_lianxiren = null;
    target.tv_siji = null;
    target.et_shoujihao = null;
    target.tv_chepaihao = null;
    target.et_baikahao = null;
    target.tv_shijitixiangdi = null;
    target.tv_kehutixiang = null;
    target.tv_huanxiangdi = null;
    target.tv_jingangdi = null;
    target.tv_yutianpai = null;
    target.tv_yutilianxi = null;
    target.et_chaozhong = null;
    target.et_daishi = null;
    target.et_guoye = null;
    target.tv_luoxiangdidian = null;
    target.tv_chongjingang = null;
    target.tv_daoxiangchangdi = null;
    target.et_zuoxianglianxi = null;
    target.et_zuoxiangdizhi = null;
    target.et_zuoxiangbeizhu = null;
    target.et_zhuangxianghaoshi = null;
    target.et_waiyunbianhao = null;
    target.tv_jinxiangkaishi = null;
    target.tv_jinxiangjieshu = null;
    target.tv_yujidigang = null;
    target.tv_shijidigang = null;
    target.tv_yujiligang = null;
    target.tv_shijiligang = null;
    target.tv_haiguanjieguan = null;
    target.tv_matoujiedan = null;
    target.et_xianghao = null;
    target.et_qianfenghao = null;
    target.tv_xianghaoyanzheng = null;
    target.et_xiangzhong = null;
    target.et_diaodubeizhu = null;
    target.et_weituobeizhu = null;
    target.et_cheduibeizhu = null;
    target.tv_baocun = null;
    target.tv_yingshouheji = null;
    // Any field added to bind needs a matching line here. Without it, unbind leaves that one
    // reference held on the target while all the others are cleared.
    target.tv_yingfuheji = null;
  }
}
