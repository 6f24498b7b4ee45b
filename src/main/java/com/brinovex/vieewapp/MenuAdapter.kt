/*
 * Supplies SeasonItem models to a list widget. Items flagged isHeader get the header layout with
 * only a title, and all other items get a row with an icon and a title. Every getView call
 * inflates a new view and ignores convertView.
 */
package com.brinovex.vieewapp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.ArrayList

class MenuAdapter(private val context: Context, private val models: ArrayList<SeasonItem>) : BaseAdapter() {

    override fun getCount(): Int {
        return models.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself, not the SeasonItem at that position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (!models[position].isHeader) {
            view = vi.inflate(R.layout.menu_item, parent, false)

            val icon = view!!.findViewById<View>(R.id.item_icon) as ImageView
            val title = view.findViewById<View>(R.id.item_title) as TextView

            // An icon of -1 means there is no icon, so the ImageView keeps whatever image the
            // layout gives it.
            if (models[position].icon != -1) {
                icon.setImageResource(models[position].icon)
            }

            title.text = models[position].title
        } else {
            view = vi.inflate(R.layout.menu_item_header, parent, false)
            val header = view!!.findViewById<View>(R.id.header) as TextView
            header.text = models[position].title
        }

        return view
    }
}
