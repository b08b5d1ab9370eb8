/*
 * Server answer wrapping a list of tags. The entries reuse TaskDetailsBean's tag type through an
 * empty subclass, and every field is read-only and filled reflectively.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * The tags a user may give a task of one category: the category's own and the user's custom ones.
 */
public class TaskTabBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<TableDTOSBean> tableDTOS;

        public List<TableDTOSBean> getTableDTOS() {
            return tableDTOS;
        }

        /**
         * Adds no members, so its entries carry exactly the fields of
         * TaskDetailsBean.DataBean.TableDTOSBean.
         */
        public static class TableDTOSBean extends TaskDetailsBean.DataBean.TableDTOSBean {
        }
    }
}
