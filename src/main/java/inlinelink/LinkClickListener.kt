package inlinelink

import clickable.LinkClickCallback

/** Handles the links of an article's text: web and download links (InlineLinkSpan) and links to other posts (link.LinkSpan). */
interface LinkClickListener : LinkClickCallback
